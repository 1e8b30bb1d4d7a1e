package app.common

/** How the user came to the app: NORMAL (organic) or PAY (from a paid campaign's install referrer). */
enum class UserType {
    NORMAL,
    PAY
}
