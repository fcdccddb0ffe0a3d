/*
 * Connects two horizontal TV lists to FamilyViewModel: each LiveData post replaces the whole
 * adapter, while a refresh post redraws one slot. The picked slot index or module name is held in
 * fields between opening ChoseAppActivity and onActivityResult. The start type sent with the
 * request, read back from the result, decides whether saveChangeModule or saveApp stores the
 * choice.
 */
package com.dorberio.launcher.ui.fragment.family

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.adapter.FamilyAppListAdapter
import com.dorberio.launcher.adapter.FamilyModuleListAdapter
import com.dorberio.launcher.bean.FamilyAppBean
import com.dorberio.launcher.databinding.FragmentNewFamilyLayoutBinding
import com.dorberio.launcher.ui.activity.ChoseAppActivity
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.FamilyViewModel
import com.dorberio.library.utils.AppsManager
import com.dorberio.netlib.imageload.ImageLoadUtil
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager

/**
 * The new family face: the family modules in a row and the app slots under them, both kept in
 * ACache by FamilyViewModel. An empty slot opens ChoseAppActivity and keeps the app chosen there;
 * a long press on a module chooses the app it opens.
 */
class FamilyFragment : Fragment() {
    /**
     * Nullable so the fragment holds no views between onDestroyView and the next onCreateView.
     */
    private var binding: FragmentNewFamilyLayoutBinding? = null
    private lateinit var viewModel: FamilyViewModel
    /**
     * Slot index being filled, set just before ChoseAppActivity opens and read when its result
     * returns.
     */
    private var choosingSlot = 0
    /**
     * Name of the long-pressed module; null if the selected position was outside the module list.
     */
    private var choosingModule: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentNewFamilyLayoutBinding.inflate(inflater, container, false)
        binding = b
        b.trvContent.layoutManager = V7LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        b.trvApp.layoutManager = V7LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model survives view recreation but not the
        // fragment.
        viewModel = ViewModelProvider(this)[FamilyViewModel::class.java]
        val b = binding ?: return
        viewModel.liveDataBackground.observe(viewLifecycleOwner) {
            ImageLoadUtil.getInstance().loadImage(requireContext(), it, b.ivBg)
        }
        viewModel.liveDataModule.observe(viewLifecycleOwner) { modules ->
            val adapter = FamilyModuleListAdapter(requireContext(), modules)
            adapter.setItemLongClickCallback(object : FamilyModuleListAdapter.ItemLongClickCallback {
                override fun onItemLongClick() {
                    // Uses the list captured for this adapter. For example, with 4 modules and
                    // selectedPosition 6 this gives null, and the chooser still opens.
                    choosingModule = modules.getOrNull(b.trvContent.selectedPosition)?.name
                    chooseApp(START_TYPE_MODULE)
                }
            })
            b.trvContent.adapter = adapter
        }
        b.trvContent.setOnItemListener(object : OnItemListener() {
            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {
                // Reads the latest posted list; a position past its end does nothing.
                val module = viewModel.liveDataModule.value?.getOrNull(position) ?: return
                AppsManager.launchAPP(requireContext(), module.appPackName)
            }
        })
        viewModel.liveDataAppBean.observe(viewLifecycleOwner) { apps ->
            b.trvApp.adapter = FamilyAppListAdapter(requireContext(), apps)
        }
        viewModel.liveDataRefreshAppBean.observe(viewLifecycleOwner) { app ->
            b.trvApp.adapter?.notifyItemChanged(app.index)
        }
        b.trvApp.setOnItemListener(object : OnItemListener() {
            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {
                val app = viewModel.liveDataAppBean.value?.getOrNull(position)
                // A null entry (position past the list) counts as an empty slot. For example,
                // clicking slot 3 with isApp false sets choosingSlot to 3 and opens the chooser
                // with type 2.
                if (app?.isApp == true) {
                    AppsManager.launchAPP(requireContext(), app.appPackage)
                } else {
                    choosingSlot = position
                    chooseApp(START_TYPE_APP)
                }
            }
        })
        viewModel.getModuleList(requireContext())
        viewModel.getAppBean(requireContext(), true)
    }

    private fun chooseApp(startType: Int) {
        val intent = Intent(requireContext(), ChoseAppActivity::class.java)
        intent.putExtra("start_type", startType)
        startActivityForResult(intent, REQUEST_CHOSE_APP)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other requests, cancelled picks and results without data.
        if (requestCode != REQUEST_CHOSE_APP || resultCode != Activity.RESULT_OK || data == null) return
        val app = data.getSerializableExtra("app_data") as FamilyAppBean? ?: return
        // The start type comes back from the result. If it is absent, the default 0 is not
        // START_TYPE_MODULE, so the pick is saved as a slot app.
        if (data.getIntExtra("start_type", 0) == START_TYPE_MODULE) {
            viewModel.saveChangeModule(requireContext(), app.appPackage, choosingModule)
        } else {
            viewModel.saveApp(requireContext(), app, choosingSlot, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be collected.
        binding = null
    }

    companion object {
        private const val REQUEST_CHOSE_APP = 1
        const val START_TYPE_MODULE = 1
        const val START_TYPE_APP = 2
    }
}
