/*
 * Shows the store type and agent details for this device and lets the user run verification again.
 * assignViews labels the button from the persist.sys.pelraren.yb property and fills the content
 * text from AgentUtil. The re-verify action builds a presenter that reports through verifyView. A
 * result reloads the agent details, a store type relabels the button, and a failure shows a toast.
 */
package com.dorberio.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberio.control.model.TypeModel;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.contract.CustomVerifyContract;
import com.dorberio.launcher.presenter.CustomVerificationPresenter;
import com.dorberio.launcher.utils.AgentUtil;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.sys.library.QnSystemInfoUtils;

/**
 * 自定义认证升级
 */

public class CustomVerificationActivity extends BaseActivity implements ViewTreeObserver.OnGlobalFocusChangeListener {
    private TextView contentTv;
    private TextView btnReVerify;
    private FocusBorderView focusBorderView;
    /**
     * Same object as the activity, assigned before assignViews reads the system property through
     * it.
     */
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_custom_verification);
        mContext = this;
        assignViews();
        View mainLayout = findViewById(R.id.network_layout);
        mainLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        Log.d("CustomVerify","onGlobalFocusChanged");
        focusBorderView.runTranslateAnimation(newFocus, 1.5f, 1.4f);
    }

    private void assignViews() {
        contentTv= findViewById(com.dorberio.ipclib.R.id.content);
        btnReVerify = findViewById(R.id.reverify);
        btnReVerify.requestFocus();
        focusBorderView = findViewById(R.id.focusborderview);
        // The property defaults to "0", and a non-numeric value also leaves the index at 0.
        String pelrarenYb = QnSystemInfoUtils.getProp(mContext, "persist.sys.pelraren.yb", "0");
        int pelraren_i = 0;
        try {
            pelraren_i = Integer.parseInt(pelrarenYb);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: "3" shows "美团" on a Meituan page and "酒店" otherwise. "0" shows "默认用户0", and an
        // unlisted value such as "7" shows "默认用户".
        if (pelraren_i==0) {
            setText("默认用户0");
        } else {
            switch (pelraren_i) {
                case 2:
                    setText("影吧");
                    break;
                case 3:
                   boolean isMeituan = StoreUtil.Companion.isMeituanPage(this);
                    setText(isMeituan?"美团":"酒店");
                    break;
                case 4:
                    setText("足浴");
                    break;
                case 5:
                    setText("家庭");
                    break;
                default:
                    setText("默认用户");
                    break;
            }
        }
        setAgentInfo();
        // Focus is requested above before onCreate registers the focus listener, so the border is
        // moved to the button by hand 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                focusBorderView.runTranslateAnimation(btnReVerify, 1.5f, 1.4f);
            }
        }, 100);
    }

    /**
     * 重新验证
     */

    public void verification(View view) {
        //重新更新自定义认证及基础配置等数据
        Toast.makeText(this,"正在重新验证", Toast.LENGTH_LONG).show();
        // A new presenter is made on each click, and its results arrive through verifyView.
        CustomVerificationPresenter mPresenter = new CustomVerificationPresenter();
        mPresenter.verify(this,verifyView);
    }
    private void setAgentInfo() {
        TypeModel agentInfo = AgentUtil.INSTANCE.getAgentInfo(this);
        // A missing model, data or agent at any level shows "无数据".
        if (agentInfo==null||agentInfo.getData()==null||agentInfo.getData().getAgent()==null){
            contentTv.setText("无数据");
        }else {
            contentTv.setText(String.format("%s\n%s", agentInfo.getData().getAgent().getAgentName(),
                    agentInfo.getData().getAgent().getAgentAddr()));
        }
    }
    private CustomVerifyContract.View verifyView=new CustomVerifyContract.View() {
        @Override
        public void onVerifyResult(String code) {
            setAgentInfo();
        }

        @Override
        public void onFailed(String error) {
            Toast.makeText(CustomVerificationActivity.this,error,Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStoreType(String type) {
            setText(type);
            Toast.makeText(mContext, "验证为" + type, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Every store-type label, from the property or from verification, is shown with the "验证为:"
     * prefix.
     */
    public void setText(String type){
        btnReVerify.setText(String.format("验证为:%s",type));
    }
}
