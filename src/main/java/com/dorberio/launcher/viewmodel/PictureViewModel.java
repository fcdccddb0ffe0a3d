/*
 * Holds two Boolean LiveData flags, one for visibility and one for auto-looping.
 */
package com.dorberio.launcher.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PictureViewModel extends ViewModel {
    /**
     * Both start with no value until a caller sets one. The getters return the mutable objects, so
     * any holder can observe them and also change them.
     */
    private MutableLiveData<Boolean> visibility = new MutableLiveData<>();
    private MutableLiveData<Boolean> canAutoLoop = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVisibilityEvent() {
        return this.visibility;
    }

    public MutableLiveData<Boolean> getCanAutoLoop() {
        return this.canAutoLoop;
    }
}
