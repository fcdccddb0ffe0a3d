/*
 * Base fragment that, when created, casts its host activity's application to LauncherApplication
 * and keeps it in a public field.
 */
package com.dorberio.launcher.mslauncher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public LauncherApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (LauncherApplication) getActivity().getApplication();
    }
}
