/*
 * Keeps the launcher's family screen state in LiveData: the module list from InterfaceManager, a
 * background image, and a grid of app slots. Each module's chosen app and the slot list are stored
 * as Gson JSON in ACache under "module_save_change_app" and "family_app_data", so they survive
 * restarts. getModuleList loads modules and applies saved choices, and saveChangeModule records a
 * choice and patches the published modules. getAppBean reads or creates the slot list. saveApp and
 * updateAppStatus change that published list in place, so they only change or store slots after
 * getAppBean has run with refreshAll true.
 */
package com.dorberio.launcher.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.utils.ACache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorberio.launcher.bean.FaceListInfo
import com.dorberio.launcher.bean.FamilyAppBean
import com.dorberio.launcher.bean.FamilyModuleSaveBean
import com.dorberio.launcher.hotel.utils.InterfaceManager
import com.dorberio.library.utils.AppsManager
import java.lang.reflect.Type

class FamilyViewModel : ViewModel() {

    /**
     * Slot list backing the grid; saveApp and updateAppStatus mutate this same list instance and
     * then post it again.
     */
    private val _liveDataAppBean = MutableLiveData<MutableList<FamilyAppBean>>()
    val liveDataAppBean: LiveData<MutableList<FamilyAppBean>> = _liveDataAppBean

    private val _liveDataModule = MutableLiveData<List<FaceListInfo.DataBean.ModuleListBean>>()
    val liveDataModule: LiveData<List<FaceListInfo.DataBean.ModuleListBean>> = _liveDataModule

    /**
     * Image value taken from the response's background entry.
     */
    private val _liveDataBackground = MutableLiveData<String>()
    val liveDataBackground: LiveData<String> = _liveDataBackground

    /**
     * Carries one changed slot so observers can update it alone; saveApp sets it when notifyAll is
     * false.
     */
    private val _liveDataRefreshAppBean = MutableLiveData<FamilyAppBean>()
    val liveDataRefreshAppBean: LiveData<FamilyAppBean> = _liveDataRefreshAppBean

    companion object {
        private const val TAG = "FamilyViewModel"
    }

    fun getModuleList(context: Context) {
        Log.d(TAG, "getModuleList: ")
        // The result arrives in the callback below, which publishes the background and the
        // modules.
        InterfaceManager.getInstance().getFamilyUiData(context, object :
            InterfaceManager.IGetUiData {
            override fun getUiDataSuccess(mFaceListInfo: FaceListInfo?) {
                val mModuleList: MutableList<FaceListInfo.DataBean.ModuleListBean>? =
                    mFaceListInfo?.data?.moduleList
                // Set only when the response has a background, so otherwise the previous image
                // stays.
                mFaceListInfo?.data?.background?.let {
                    _liveDataBackground.value = it.image
                }
                // A null module list publishes nothing, and observers keep their old modules.
                if (mModuleList != null) {
                    if (mModuleList.size > 1) {
                        // Ascending by sort, e.g. modules with sort 3, 1, 2 come out as 1, 2, 3.
                        mModuleList.sortWith(compareBy { it.sort })
                    }
                    val cache = ACache.get(context)
                    val saveChangeAppData: String? =
                        cache.getAsString("module_save_change_app")
                    Log.d(TAG, "save module data:" + saveChangeAppData + " ")
                    // Apply the app packages the user previously chose for each module
                    if (!TextUtils.isEmpty(saveChangeAppData)) {
                        val type: Type? =
                            object : TypeToken<List<FamilyModuleSaveBean?>?>() {
                            }.type
                        val list: List<FamilyModuleSaveBean> =
                            Gson().fromJson(saveChangeAppData, type)
                        Log.d(TAG, "string list: $list")
                        if (list.isNotEmpty()) {
                            for (item in mModuleList) {
                                Log.d(TAG, "current module name:" + item.name + " ")
                                // Cheap check on the raw JSON text; the exact moduleName equality
                                // below decides, and if several saved entries share a name the
                                // last one wins.
                                if (saveChangeAppData!!.contains(item.name)) {
                                    Log.d(TAG, "contain: " + item.name)
                                    for (bean in list) {
                                        if (bean.moduleName == item.name) {
                                            Log.d(TAG, "chane module: " + item.name)
                                            item.appPackName = bean.packageName
                                        }
                                    }
                                }
                            }
                            // Modules are published whether or not any saved choice matched.
                            _liveDataModule.value = mModuleList
                        } else {
                            _liveDataModule.value = mModuleList
                        }
                    } else {
                        _liveDataModule.value = mModuleList
                    }
                }
            }

            override fun getUiDataFailure(msg: String?) {
                TODO("Not yet implemented")
            }

        })
    }

    /**
     * Upserts a record linking a module to a package. An entry with the same moduleName gets its
     * packageName replaced, otherwise a new entry is appended, and the whole list is written back.
     */
    fun saveChangeModule(context: Context, packageName: String, moduleName: String?) {
        Log.d(TAG, "saveChangeModule: ")
        val cache = ACache.get(context)
        val saveChangeAppData: String? =
            cache.getAsString("module_save_change_app")
        val bean = FamilyModuleSaveBean(moduleName, packageName)
        if (!TextUtils.isEmpty(saveChangeAppData)) {
            val type: Type = object : TypeToken<List<FamilyModuleSaveBean?>?>() {}.type
            // Gson builds an ArrayList for a List type, so add below works on the result.
            val mObjectArrayBeans = Gson().fromJson<MutableList<FamilyModuleSaveBean>>(
                saveChangeAppData, type
            )
            var contain = false
            for (item in mObjectArrayBeans) {
                if (item.moduleName == moduleName) {
                    contain = true
                    item.packageName = packageName
                }
            }
            if (!contain) {
                mObjectArrayBeans.add(bean)
            }
            cache.put("module_save_change_app", Gson().toJson(mObjectArrayBeans))
        } else {
            val mObjectArrayBeans = ArrayList<FamilyModuleSaveBean>()
            mObjectArrayBeans.add(bean)
            cache.put("module_save_change_app", Gson().toJson(mObjectArrayBeans))
        }
        // Mutates the same objects getModuleList published, then sets the value again so observers
        // are notified without a refetch.
        val value = _liveDataModule.value
        value?.let {
            for (item in it) {
                if (item.name == moduleName) {
                    item.appPackName = packageName
                }
            }
        }
        _liveDataModule.value = value!!
    }

    /**
     * Reads the slot list from the cache. Any slot marked as an app whose package is no longer
     * installed gets isApp false and goes through saveApp with notifyAll false, which stores it
     * and emits a single-slot refresh.
     */
    fun getAppBean(context: Context, refreshAll: Boolean) {
        Log.d(TAG, "getAppBean: ")
        val cache = ACache.get(context)
        val mAppData = cache.getAsString("family_app_data")
        if (!TextUtils.isEmpty(mAppData)) {
            val type: Type = object : TypeToken<List<FamilyAppBean?>?>() {}.type
            val mObjectArrayBeans: MutableList<FamilyAppBean>? =
                Gson().fromJson(mAppData, type)
            mObjectArrayBeans?.let {
                for (bean in it) {
                    if (bean.isApp == true) {
                        if (!AppsManager.isPackageInstalled(context, bean.appPackage)) {
                            bean.isApp = false
                            saveApp(context, bean, bean.index, false)
                        }
                    }
                }
            }

            // With refreshAll false only the install check above has an effect; the loaded list is
            // not published.
            if (refreshAll)
                _liveDataAppBean.value = mObjectArrayBeans
        } else {
            // No cached data: ten empty slots with indexes 0 to 9, stored only once saveApp writes
            // one.
            val mObjectArrayBeans = ArrayList<FamilyAppBean>()
            for (i in 0 until 10) {
                val appBean = FamilyAppBean("", "", false, i, false)
                mObjectArrayBeans.add(appBean)
            }
            if (refreshAll)
                _liveDataAppBean.value = mObjectArrayBeans
        }
    }

    /**
     * Copies name, package and app flag into a new bean indexed by position, replaces that slot
     * and saves the whole list. notifyAll true posts the full list; false posts only the new bean.
     */
    fun saveApp(context: Context, appInfo: FamilyAppBean, position: Int, notifyAll: Boolean) {
        val cache = ACache.get(context)
        val value = _liveDataAppBean.value
        val bean = FamilyAppBean(appInfo.appName, appInfo.appPackage, appInfo.isApp, position, false)
        value?.let {
            it[position] = bean
            cache.put("family_app_data", Gson().toJson(it))
            if (notifyAll) _liveDataAppBean.value = it
        }
        if (!notifyAll) {
            _liveDataRefreshAppBean.value = bean
        }
    }

    /**
     * Toggles setting mode for one slot in memory only; nothing is written to the cache.
     */
    fun updateAppStatus(position: Int, isSettingMode: Boolean) {
        val value = _liveDataAppBean.value
        value?.let {
            it[position].isSettingMode = isSettingMode
            _liveDataAppBean.value = it
        }
    }

    fun checkIsAppRemoved() {

    }

}
