/*
 * Abstract base for fragments that wires shared lifecycle behaviour: analytics page start and end
 * on resume and pause, one reusable centered toast created once the view exists, a lazily built
 * focus border, RxJava subscriptions collected and cleared on stop, and a 2-second LED status poll
 * cancelled on pause. The toast helpers depend on onViewCreated having run, since they dereference
 * mToast with !!. A network callback registered through checkNetWork is unregistered and released
 * in onDestroy.
 */
package com.dorberio.launcher.hotel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.example.utils.ACache
import com.dorberio.launcher.general.widgets.focusborder.AbsFocusBorder
import com.dorberio.launcher.general.widgets.focusborder.FocusBorder
import com.dorberio.launcher.utils.NetworkCallbackImpl
import com.dorberio.sys.library.CommonUtils
import com.umeng.analytics.MobclickAgent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

abstract class BaseFragment : Fragment() {
    @JvmField
    var mFocusBorder: FocusBorder? = null
    protected var mToast: Toast? = null
    private var mConnectivityManager: ConnectivityManager? = null
    private var mNetworkCallback: NetworkCallbackImpl? = null
    /**
     * Created on first access; onStop clears it, which disposes every added subscription but
     * leaves the container usable for later additions.
     */
    val compositeDisposable by lazy { CompositeDisposable() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.name)
        // Stops the LED polling started by getLedStatus so it does not keep firing while paused;
        // polling resumes only if getLedStatus is called again.
        checkLedDisposable?.run {
            this.dispose()
            checkLedDisposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.name)
        // Overwrites the cached "module_name" entry with an empty string each time a fragment
        // returns to the foreground.
        val aCache = ACache.get(context)
        aCache.put("module_name", "")
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added by checkNetWork, if any, then drops both references so
        // the system service no longer holds this fragment's listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mNetworkCallback?.let { mConnectivityManager?.unregisterNetworkCallback(it) }
        }
        mNetworkCallback = null
        mConnectivityManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toast is built here, so showToast called before this hook would throw on the !!
        // dereference.
        mToast = Toast.makeText(activity, "", Toast.LENGTH_SHORT)
        mToast?.setGravity(Gravity.CENTER, 0, 0);
    }

    fun showToast(str: String?) {
        // Reuses the single toast so rapid calls replace its text instead of queueing new toasts.
        mToast!!.setText(str)
        mToast!!.show()
    }

    fun showToast(resId: Int) {
        mToast!!.setText(resId)
        mToast!!.show()
    }

    // 统一控制设定焦点框变化规则
    fun onMoveFocusBorder(view: View?, scale: Float, roundRadius: Float?) {
        // roundRadius must be non-null whenever both a border and a view exist, since it is forced
        // with !!; the same scale is applied to both axes.
        if (mFocusBorder != null && view != null) {
            mFocusBorder!!.onFocus(
                    view,
                    FocusBorder.OptionsFactory.get(scale, scale, roundRadius!!)
            )
        }
    }

    open fun onNetTypeChanged(netType: Int) {}
    open fun onNetStateChanged(netState: Int) {}
    @Deprecated("un use")
    open fun checkNetWork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires the fragment to be attached: with a null context the cast to
            // ConnectivityManager fails.
            val connectivityManager: ConnectivityManager =
                    context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val callback = object : NetworkCallbackImpl() {
                override fun netTypeCallback(netType: Int) {
                    onNetTypeChanged(netType)
                }

                override fun netStateCallback(netState: Int) {
                    onNetStateChanged(netState)
                }
            }
            val request: NetworkRequest = NetworkRequest.Builder().build()
            // Removes any earlier callback before registering the new one, so repeated calls keep
            // at most one listener registered.
            mNetworkCallback?.let { mConnectivityManager?.unregisterNetworkCallback(it) }
            connectivityManager.requestNetwork(request, callback);
            mConnectivityManager = connectivityManager
            mNetworkCallback = callback
        }
    }

    fun getFocusBorder(borderColor: Int) {
        // Builds the border only once; later calls, even with another colour, keep the first
        // border, here with width 4f, shadow 10f and padding 5f.
        if (mFocusBorder == null) {
            mFocusBorder = FocusBorder.Builder()
                    .asColor()
                    .borderColor(borderColor)
                    .borderWidth(1, 4f)
                    .shadowColor(borderColor)
                    .shadowWidth(1, 10f)
                    .animDuration(300)
                    .noBreathing()
                    .animMode(AbsFocusBorder.Mode.SEQUENTIALLY)
                    .padding(5f)
                    .build(activity)
        } else {
            return
        }
    }

    fun getFocusBorder(borderColor: Int, borderWidth: Float) {
        // Same one-time build as the other overload, but with a caller-chosen border width,
        // shimmer turned off and a tighter 2f padding.
        if (mFocusBorder == null) {
            mFocusBorder = FocusBorder.Builder()
                    .asColor()
                    .borderColor(borderColor)
                    .borderWidth(1, borderWidth)
                    .shadowColor(borderColor)
                    .shadowWidth(1, 10f)
                    .animDuration(300)
                    .noBreathing()
                    .noShimmer()
                    .animMode(AbsFocusBorder.Mode.SEQUENTIALLY)
                    .padding(2f)
                    .build(activity)
        } else {
            return
        }
    }

    /**
     * Adds the disposable to c and returns that same disposable, so it can be chained straight
     * after subscribe.
     */
    fun Disposable.addTo(c: CompositeDisposable) = this.apply {
        c.add(this)
    }

    @JvmName("addDisposableTo")
    fun addTo(d: Disposable, c: CompositeDisposable) = d.addTo(c)

    private var checkLedDisposable: Disposable? = null
    fun getLedStatus(callback: (isOn: Boolean) -> Unit) {
        // Cancels any earlier poll so only one interval runs per fragment.
        checkLedDisposable?.run {
            this.dispose()
            checkLedDisposable = null
        }
        // The first check fires after 2 seconds, then every 2 seconds until onPause or the next
        // call; isLedOn is read inside the subscriber, so it runs on the main thread.
        checkLedDisposable =
                Observable.interval(2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            //得到灯状态
                            callback.invoke(CommonUtils.isLedOn())
                        }
    }

    interface LedStatusCallback {
        fun onStatusCallback(isLedOn: Boolean)
    }
}
