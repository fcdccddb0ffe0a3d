/*
 * Inflates every generated view binding class into a throwaway parent, so that a layout missing a
 * view its binding looks up fails. The binding classes are found by listing the directory that
 * holds AAboutBinding's compiled class file, and every failure is collected before one assertion
 * reports them all.
 */
package com.dorberio.launcher.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {
    @Test
    public void everyLayoutHasTheViewsItsBindingLooksUp() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Turning the class URL into a File needs the compiled classes on disk as plain files, not
        // packed in a jar.
        File dir = new File(AAboutBinding.class.getResource("AAboutBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.dorberio.launcher.databinding." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(activity);
            try {
                Method inflate;
                try {
                    // Ordinary layouts get the three-argument inflate; a binding whose layout root
                    // is a merge tag only has inflate(inflater, parent), which the catch tries
                    // instead.
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                bound++;
            } catch (Exception e) {
                // Reflection wraps the binding's own exception in an InvocationTargetException, so
                // its cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(failures.toString(), 0, failures.size());
        // This bound keeps a listing that finds few or no bindings from passing with an empty
        // failure list.
        assertTrue(bound >= 123);
    }
}
