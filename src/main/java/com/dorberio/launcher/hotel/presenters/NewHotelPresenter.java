/*
 * Loads the launcher's interface data through InterfaceManager and turns its footer list into
 * three navigation items for the view. load stores the context and starts the request. On success
 * the navigation entries are built first from fixed local arrays, with titles overridden by server
 * names that match a file type code, and then the whole FaceListInfo is passed to view.loadData.
 * Icons come from the app's assets, so load must run before any item is built.
 */
package com.dorberio.launcher.hotel.presenters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.utils.ToastShowUtil;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.hotel.beans.NavItemData;
import com.dorberio.launcher.hotel.contracts.NewHotelContacts;
import com.dorberio.launcher.hotel.utils.InterfaceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NewHotelPresenter implements NewHotelContacts.Presenter {

    private static final String TAG = "MainPresenter";


    private Context mContext;
    private NewHotelContacts.View view;

    /**
     * The length of this array sets how many navigation items are built: three.
     */
    String navPic[] = {"pics/download.png", "pics/app.png", "pics/advise.png"};

    private String[] naveTitle = {"投屏", "中心", "反馈"};
    /**
     * navePkgs and naveactions hold four entries and naveType seven, but only the first three of
     * each are read, paired by index with navPic.
     */
    private String[] navePkgs = {"com.pelraren.wirelessscreen", "com.dorberio.controlapp", "toast", "com.dorberio.controlapp"};

    private String[] naveactions = new String[]{
            "com.dorberio.controlapp.TravelIntro",
            "com.dorberio.controlapp.CallService",
            "",
            "com.dorberio.controlapp.Checkout"
    };

    private String[] naveType = new String[]{
            "touping", "app", "advise", "", "", "", ""
    };

    /**
     * Compared as strings against each footer entry's getFileType(), e.g. "52" selects the first
     * navigation slot.
     */
    private static final int FILE_WUXIAN = 52;        //无线投屏mime
    private static final int FILE_APPLICATION = 10001;   //内置应用mime
    private static final int FILE_ADVICE = 51;          //意见反馈

    public NewHotelPresenter(NewHotelContacts.View view) {
        this.view = view;
    }

    @Override
    public void load(Context context) {
        this.mContext = context;
        getInterFaceList();
    }

    private void getInterFaceList() {
        InterfaceManager.getInstance().getUiData(mContext, new InterfaceManager.IGetUiData() {
            @Override
            public void getUiDataSuccess(FaceListInfo faceListInfo) {
                // The navigation items are built and sent to the view before the full UI data is
                // delivered through loadData.
                initNavItemDatas(faceListInfo.getData().getFooterList());
                view.loadData(faceListInfo);
            }

            @Override
            public void getUiDataFailure(String msg) {
                // On failure the message is only toasted; no navigation items are built and
                // loadData is not called.
                ToastShowUtil.toastShow(mContext, msg);
            }
        });
    }

    private void initNavItemDatas(final List<FaceListInfo.DataBean.FooterListBean> footerList) {
        ArrayList<NavItemData> datas = new ArrayList<>();
        // tempNaveTitle is the same array as naveTitle, not a copy, so server names written here
        // stay as the titles for later loads.
        String[] tempNaveTitle = naveTitle;
        // When several footer entries share a file type, the last non-empty name wins; an empty
        // name keeps whatever title the slot already holds.
        for (int i = 0; i < footerList.size(); i++) {
            if (String.valueOf(FILE_WUXIAN).equals(footerList.get(i).getFileType())){
                tempNaveTitle[0] = ("".equals(footerList.get(i).getName())) ? naveTitle[0] : footerList.get(i).getName();
            }

            if (String.valueOf(FILE_APPLICATION).equals(footerList.get(i).getFileType())){
                tempNaveTitle[1] = ("".equals(footerList.get(i).getName())) ? naveTitle[1] : footerList.get(i).getName();
            }

            if (String.valueOf(FILE_ADVICE).equals(footerList.get(i).getFileType())){
                tempNaveTitle[2] = ("".equals(footerList.get(i).getName())) ? naveTitle[2] : footerList.get(i).getName();
            }

        }

        for (int i = 0; i < navPic.length; i++) {
            NavItemData data = new NavItemData();
            // Index i ties icon, title, package, type and action together; slot 2 gets the package
            // "toast" and an empty action.
            data.setIcon(loadImageFromAsserts(navPic[i]));
            data.setTitle(tempNaveTitle[i]);
            data.setPkgName(navePkgs[i]);
            data.setType(naveType[i]);
            data.setAction(naveactions[i]);
            datas.add(data);
        }

        this.view.initNavUi(datas);
    }


    /**
     * Returns null when the asset cannot be opened or decoded, including on OutOfMemoryError;
     * try-with-resources closes the stream either way.
     */
    private Drawable loadImageFromAsserts(String name) {
        Drawable drawable = null;
        try (InputStream inputStream = mContext.getResources().getAssets().open(name)) {
            drawable = Drawable.createFromStream(inputStream, null);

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
