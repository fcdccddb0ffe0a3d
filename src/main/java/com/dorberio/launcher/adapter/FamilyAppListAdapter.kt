/*
 * Shows a fixed grid of app slots from a list of FamilyAppBean entries, each with an icon and
 * name, or a placeholder image when the slot holds no app. A shared setting-mode flag, set through
 * setIsSettingMode, makes every row root non-focusable and non-clickable. Separately, a per-bean
 * isSettingMode shows the replace and remove buttons over that slot. Clicks on those buttons go to
 * the single HandleCallback registered with setHandleCallback, and they pass no position or bean.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FamilyAppBean
import com.dorberio.launcher.databinding.ItemAppNewFamilyBinding
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.ScreenUtils

class FamilyAppListAdapter(private val context: Context,
                           private val appList: MutableList<FamilyAppBean>?)
    : RecyclerView.Adapter<FamilyAppListAdapter.ServiceViewHolder>() {

    private var callback: HandleCallback? = null
    /**
     * Read on every bind, but changing it does not refresh rows already on screen, so it applies
     * only once items are bound again.
     */
    private var haveSettingMode = false

    fun setIsSettingMode(isSettingMode: Boolean) {
        haveSettingMode = isSettingMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        // Inflated without a parent, so the root gets no layout params from XML and they are set
        // below.
        val binding = ItemAppNewFamilyBinding.inflate(LayoutInflater.from(context))
        // Row height is one fifth of the screen width left after two side margins and four gaps,
        // plus the dp_50 dimension. For example, with a 1920 px screen, 40 px margins and 20 px
        // gaps, (1920 - 80 - 80) / 5 = 352, then dp_50 is added; integer division drops any
        // remainder.
        val height =
            (ScreenUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(
                R.dimen.family_ui_app_left_right_margin) * 2 - context.resources.getDimensionPixelSize(
                R.dimen.family_ui_space_h) * 4) / 5 + context.resources.getDimensionPixelSize(
                R.dimen.dp_50)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.root.layoutParams = params
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        // A null list makes getItemCount return zero, so binding never runs with a null list.
        val bean = appList?.get(position)
        holder.itemView.id = position
        holder.bind(bean, position)
    }

    override fun getItemCount(): Int {
        return appList?.size ?: 0
    }

    fun setHandleCallback(callback: HandleCallback) {
        this.callback = callback
    }

    inner class ServiceViewHolder(
        private val binding: ItemAppNewFamilyBinding) : RecyclerView.ViewHolder(
        binding.root) {
        private var tvName: TextView? = null

        init {
            // Listeners are set once per holder and read callback at click time, so a callback
            // registered after holders exist is still used.
            binding.ivReplace.setOnClickListener { callback?.onReplaceClick() }
            binding.ivRemove.setOnClickListener { callback?.onRemoveClick() }
            tvName = binding.tvModuleName
        }

        fun bind(data: FamilyAppBean?, position: Int) {
            Log.d("FamilyAppListAdapter",
                "bind:" + haveSettingMode + ",is app:" + data?.isApp + ",index:" +  data?.index + ",setting mode:" + data?.isSettingMode + ",bind position:"  + position + " ")
            // In setting mode the row root takes neither focus nor clicks, leaving the inner
            // replace and remove buttons as the targets.
            if (haveSettingMode) {
                binding.root.isFocusable = false
                binding.root.isClickable = false
            } else {
                binding.root.isFocusable = true
                binding.root.isClickable = true
            }
            // isApp is compared to true, so a null bean or an isApp that is null or false takes
            // the empty-slot branch.
            if (data != null && data.isApp == true) {
                val appIcon = AppsManager.getAppIcon(context, data.appPackage)
                // A missing icon clears the image so a recycled holder does not keep the previous
                // app's icon.
                if (appIcon != null) {
                    binding.ivModule.setImageDrawable(appIcon)
                } else {
                    binding.ivModule.setImageDrawable(null)
                }
                binding.tvModuleName.text = data.appName
                // The icon is hidden with INVISIBLE rather than GONE, so the slot keeps its size
                // while the button container is shown.
                if (data.isSettingMode) {
                    binding.ivModule.visibility = View.INVISIBLE
                    binding.llAppSetContainer.visibility = View.VISIBLE
                    // Focus moves to the replace button each time this slot is bound in setting
                    // mode.
                    binding.ivReplace.requestFocus()
                } else {
                    binding.ivModule.visibility = View.VISIBLE
                    binding.llAppSetContainer.visibility = View.INVISIBLE
                }
            } else {
                // Each branch sets the image, the text and both visibilities, so nothing from a
                // recycled holder carries into an empty slot.
                binding.ivModule.setImageResource(R.drawable.family_empty_app_bg)
                binding.tvModuleName.text = ""
                binding.ivModule.visibility = View.VISIBLE
                binding.llAppSetContainer.visibility = View.INVISIBLE
            }
        }
    }

    interface HandleCallback {
        fun onReplaceClick()
        fun onRemoveClick()
    }
}
