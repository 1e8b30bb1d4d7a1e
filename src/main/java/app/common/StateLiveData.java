package app.common;

import androidx.lifecycle.MutableLiveData;

/**
 * A state value observed by the screens.
 */
public class StateLiveData<T> extends MutableLiveData<T> {
}
