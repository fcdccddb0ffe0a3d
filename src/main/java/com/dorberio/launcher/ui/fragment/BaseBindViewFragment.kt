/*
 * Base for fragments that inflate a subclass-supplied ViewBinding and share a reusable centered
 * toast, a lazily built focus border, RxJava disposables, network callbacks and LED polling.
 * Clean-up is spread over the lifecycle: analytics page start and end are sent on resume and
 * pause, the LED poll is disposed on pause, compositeDisposable is cleared on stop, and network
 * callbacks are unregistered on destroy. Subclasses must override getViewBinding, because
 * onCreateView reads binding right away and the default returns null.
 */
package com.dorberio.launcher.ui.fragment

import android.content.Context.CONNECTIVITY_SERVICE
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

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

import android.net.ConnectivityManager
import android.net.NetworkRequest

abstract class BaseBindViewFragment<viewBinding : ViewBinding> : Fragment() {

    private var _binding: viewBinding? = null
    /**
     * Throws until onCreateView has assigned _binding.
     */
    val binding get() = _binding!!

    /**
     * Holds at most one LED polling subscription at a time; getLedStatus replaces it and onPause
     * disposes it.
     */
    private var checkLedDisposable: Disposable? = null

    /**
     * Every callback registered by checkNetWork is kept here so onDestroy can unregister it.
     */
    private val netCallbacks = mutableListOf<ConnectivityManager.NetworkCallback>()

    /**
     * clear() in onStop disposes what was added but keeps the container usable, so subscriptions
     * must be added again after each start.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    @JvmField
    var mFocusBorder: FocusBorder? = null
    protected var mToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    /**
     * The default null makes binding throw in onCreateView.
     */
    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): viewBinding? {
        return null
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this::class.java.name);
        // Polling does not resume by itself; getLedStatus must be called again after onResume.
        checkLedDisposable?.run {
            dispose()
            checkLedDisposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this::class.java.name)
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses a safe cast, so with no context nothing is unregistered, yet the list is still
            // cleared.
            val cm = context?.getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
            netCallbacks.forEach { cm?.unregisterNetworkCallback(it) }
        }
        netCallbacks.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single reused toast means a new showToast replaces the shown text instead of queueing;
        // calling showToast before this point throws.
        mToast = Toast.makeText(activity, "", Toast.LENGTH_SHORT).also {
            it.setGravity(Gravity.CENTER, 0, 0)
        }
    }

    fun showToast(str: String) {
        mToast!!.setText(str)
        mToast!!.show()
    }

    fun showToast(resId: Int) {
        mToast!!.setText(resId)
        mToast!!.show()
    }

    /**
     * Does nothing until getFocusBorder has built a border or when view is null; roundRadius must
     * be non-null when both exist.
     */
    fun onMoveFocusBorder(view: View?, scale: Float, roundRadius: Float?) {
        mFocusBorder?.let { focusBorder ->
            view?.let { focusView ->
                focusBorder.onFocus(focusView, FocusBorder.OptionsFactory.get(scale, scale, roundRadius!!))//获得焦点
            }
        }
    }

    /**
     * Returns the receiver so the call can be chained after subscribe.
     */
    fun Disposable.addTo(c: CompositeDisposable): Disposable {
        c.add(this)
        return this
    }

    /**
     * The extension above compiles to addTo(Disposable, CompositeDisposable) on the JVM, so this
     * one needs a different JVM name.
     */
    @JvmName("addDisposableTo")
    fun addTo(d: Disposable, c: CompositeDisposable) = d.addTo(c)

    /**
     * Each call registers another callback, so calling it twice delivers every change twice.
     */
    open fun checkNetWork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val cm = context?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val callback = object : NetworkCallbackImpl() {
                override fun netTypeCallback(netType: Int) {
                    onNetTypeChanged(netType)
                }

                override fun netStateCallback(netState: Int) {
                    onNetStateChanged(netState)
                }
            }
            netCallbacks.add(callback)
            cm.requestNetwork(NetworkRequest.Builder().build(), callback)
        }
    }

    open fun onNetStateChanged(netState: Int) {
    }

    open fun onNetTypeChanged(netType: Int) {

    }

    /**
     * The first call wins; later calls, even with another color, are ignored.
     */
    fun getFocusBorder(borderColor: Int) {
        if (mFocusBorder != null) {
            return
        }
        mFocusBorder =
            FocusBorder.Builder().asColor().borderColor(borderColor).borderWidth(1, 4f)
                .shadowColor(borderColor).shadowWidth(1, 10f).animDuration(300L).noBreathing()
                .animMode(AbsFocusBorder.Mode.SEQUENTIALLY).padding(5f).build(activity)
    }

    /**
     * Unlike the other overload, this uses the caller's width, disables shimmer and pads by 2
     * instead of 5.
     */
    fun getFocusBorder(borderColor: Int, borderWidth: Float) {
        if (mFocusBorder != null) {
            return
        }
        mFocusBorder =
            FocusBorder.Builder().asColor().borderColor(borderColor).borderWidth(1, borderWidth)
                .shadowColor(borderColor).shadowWidth(1, 10f).animDuration(300L).noBreathing().noShimmer()
                .animMode(AbsFocusBorder.Mode.SEQUENTIALLY).padding(2f).build(activity)
    }

    /**
     * 每2秒查询一次LED灯状态
     */
    fun getLedStatus(callback: (status: Boolean) -> Unit) {
        // Disposing the earlier poll first keeps a single callback being polled.
        checkLedDisposable?.run {
            dispose()
            checkLedDisposable = null
        }
        // The first tick comes after 2 seconds, not at once; because of observeOn,
        // CommonUtils.isLedOn and callback both run on the main thread.
        checkLedDisposable = Observable.interval(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val isLedOn = CommonUtils.isLedOn()
                callback(isLedOn)
            }
    }

    interface LedStatusCallback {
        fun onStatusCallback(isLedOn: Boolean)
    }
}
