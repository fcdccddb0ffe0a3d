/*
 * Passes UI events from caller to observers through two LiveData streams and sends a like report
 * to the server. setKeyClick posts a key code and setShowPage posts a PageChange built from
 * picType, index and show. reportLike runs its request with RxJava on an IO thread, handles the
 * reply on the main thread, and keeps the subscription in a CompositeDisposable that onCleared
 * clears.
 */
package com.dorberio.launcher.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.utils.SnackBarUtil
import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.PageChange
import com.dorberio.netlib.Retrofit2Manager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

class NewPicViewModel : ViewModel() {
    //按键点击通知
    private val _liveDataKeyClick = MutableLiveData<Int?>()
    val liveDataKeyClick: LiveData<Int?> = _liveDataKeyClick

    //页面跳转通知
    private val _liveDataPageChange = MutableLiveData<PageChange>()
    val liveDataPageChange: LiveData<PageChange> = _liveDataPageChange

    private val disposables = CompositeDisposable()


    /**
     * Uses LiveData.setValue, so callers must be on the main thread; a null key code reaches
     * observers as is.
     */
    fun setKeyClick(keyCode: Int?) {
        Log.d("NewPic", "setKeyClick: $keyCode")
        _liveDataKeyClick.value = keyCode
    }

    fun setShowPage(picType: Int, index: Int, show: Boolean) {
        _liveDataPageChange.value = PageChange(picType, index, show)
    }

    /**
     * 上报喜欢
     */
    fun reportLike(view: View, context: Context?, fSn: String?, extSn: String?, face: String) {
        // Nothing is sent unless both fSn and extSn are non-empty; face is sent as given.
        if (TextUtils.isEmpty(fSn) || TextUtils.isEmpty(extSn)) return
        Log.d("NewPic", "reportLike start: fsn:" + fSn + ">>>extSn:" + extSn + ">>>>face: :" + face)
        val clientNameInfoApis = Retrofit2Manager.getInstance()
            .create(NewLauncherApis::class.java)
        clientNameInfoApis.reportClick(fSn!!, extSn!!, face).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    // Keeping the subscription here lets onCleared dispose a pending request so
                    // its callbacks stop once the ViewModel is cleared.
                    disposables.add(d)
                }
                override fun onNext(it: String) {
                    Log.d("NewPicViewModel", "reportLike on result:$it ")
                    try {
                        val jsonObject = JSONObject(it)
                        // The reply's msg field is shown in a snackbar on view; context is only
                        // null-checked, and a reply that is not JSON or lacks msg is just logged.
                        if (context != null) {
                            SnackBarUtil.showSnackBar(jsonObject.getString("msg"), view)
                        }
                    } catch (e: JSONException) {
                        Log.d("NewPicViewModel", "reportLike parse error: $e")
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d("NewPicViewModel", "onError: $e")
                }

                override fun onComplete() {}
            })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
