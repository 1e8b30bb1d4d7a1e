package app.text;

/**
 * Declares no members of its own: the base of StringFunctions.
 */
public abstract class StringFunctionsBase extends CharSequenceBase {
}
