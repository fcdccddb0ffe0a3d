/*
 * Loads the UI description through InterfaceManager. On success it builds the bottom navigation
 * from the footer list, then passes the whole FaceListInfo to the view; on failure it shows the
 * error text as a toast. The navigation always has three items, one per entry in navPic. Each item
 * gets its icon from assets and its package, type and action from arrays by position. Its title
 * comes from a footer entry whose file type matches that slot, or from the current default.
 */
package com.dorberio.launcher.zyu.presenters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.utils.KLog;
import com.example.utils.ToastShowUtil;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.zyu.beans.NavItemData;
import com.dorberio.launcher.zyu.contracts.NewZyuContacts;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NewZyuPresenter implements NewZyuContacts.Presenter {
    private static final String TAG = "MainPresenter";
    private NewZyuContacts.View view;
    private Context mContext;
    /**
     * These codes are compared as strings with each footer entry's getFileType, so "52" matches
     * FILE_WUXIAN.
     */
    private static final int FILE_APPLICATION = 10001;
    private static final int FILE_ADVICE = 51;
    private static final int FILE_WUXIAN = 52;

    /**
     * The arrays below are read by nav index. Only indexes 0 to 2 are used, because the build loop
     * is bounded by navPic's three entries.
     */
    private String[] navePkgs = {"com.pelraren.wirelessscreen", "com.dorberio.controlapp", "toast", "com.dorberio.controlapp"};
    private String[] naveactions = {"com.dorberio.controlapp.TravelIntro", "com.dorberio.controlapp.CallService", "", "com.dorberio.controlapp.Checkout"};


    private String[] naveType = {"touping", "app", "advise", "", "", "", ""};
    private String[] navPic = {"pics/download.png", "pics/app.png", "pics/advise.png"};
    private String[] naveTitle = {"投屏", "中心", "反馈"};

    public NewZyuPresenter(NewZyuContacts.View view) {
        this.view = view;

    }

    @Override
    public void load(Context context) {
        // mContext must be set before the request, because both callbacks and the asset loading
        // use it.
        mContext = context;
        getInterFaceList();
    }

    private void getInterFaceList() {
        InterfaceManager.getInstance().getUiData(mContext, new InterfaceManager.IGetUiData() {
            @Override
            public void getUiDataSuccess(FaceListInfo faceListInfo) {
                KLog.d("NHF:" + faceListInfo.getData().getFooterList().toString());
                // The navigation is built and sent to the view before loadData receives the full
                // info.
                initNavItemData(faceListInfo.getData().getFooterList());
                view.loadData(faceListInfo);
            }

            @Override
            public void getUiDataFailure(String error) {
                ToastShowUtil.toastShow(mContext, error);
            }
        });
    }

    private void initNavItemData(List<FaceListInfo.DataBean.FooterListBean> footerList) {
        ArrayList<NavItemData> navItemDatas = new ArrayList<>();
        // naves refers to the same array as naveTitle, not a copy. Names written here stay in
        // naveTitle and act as the fallback on later calls.
        String[] naves = naveTitle;
        //重新传值
        for (int i = 0; i < footerList.size(); i++) {
            // Slot 0 takes the name of an entry with file type "52", slot 1 "10001" and slot 2
            // "51". An empty name keeps the current title, and when several entries match, the
            // last one wins. A null name is not equal to "", so null is stored.
            if (String.valueOf(FILE_WUXIAN).equals(footerList.get(i).getFileType())) {
                naves[0] = "".equals(footerList.get(i).getName()) ? naveTitle[0] : footerList.get(i).getName();

            }
            if (String.valueOf(FILE_APPLICATION).equals(footerList.get(i).getFileType())) {
                naves[1] = "".equals(footerList.get(i).getName()) ? naveTitle[1] : footerList.get(i).getName();
            }
            if (String.valueOf(FILE_ADVICE).equals(footerList.get(i).getFileType())) {
                naves[2] = "".equals(footerList.get(i).getName()) ? naveTitle[2] : footerList.get(i).getName();

            }
        }
        //初始底部导航的项
        for (int i = 0; i < navPic.length; i++) {
            NavItemData navItemData = new NavItemData();
            navItemData.setIcon(loadImageFromAsserts(navPic[i]));
            navItemData.setTitle(naves[i]);
            navItemData.setPkgName(navePkgs[i]);
            navItemData.setType(naveType[i]);
            navItemData.setAction(naveactions[i]);
            navItemDatas.add(navItemData);
        }

        view.initNavUi(navItemDatas);
    }

    /**
     * Returns null if the asset cannot be opened or decoded. All exceptions, and OutOfMemoryError,
     * are caught and printed, and the stream is closed by try-with-resources.
     */
    private Drawable loadImageFromAsserts(String fileName) {
        Drawable drawable = null;
        try (InputStream is = mContext.getResources().getAssets().open(fileName)) {
            drawable = Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
