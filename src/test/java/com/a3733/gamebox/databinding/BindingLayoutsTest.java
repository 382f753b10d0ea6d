package com.a3733.gamebox.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each data-binding layout binds as DataBinderMapperImpl binds it (its BindingImpl over the inflated view):
 * every view its binding class declares is found, of the declared type. Layouts with includes bind those
 * through the mapper and are left out here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @After
    public void closeScreens() {
        Await.stop();
    }

    @Test
    public void everyLayoutHoldsTheViewsItsBindingDeclares() throws Exception {
        // Views of these layouts take their screen from the context, as they do in the app.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity context = screen.setup().get();
        List<String> wrong = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            for (String word : layout.getName().split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            Class<?> impl;
            try {
                impl = Class.forName("com.a3733.gamebox.databinding." + name + "BindingImpl");
            } catch (ClassNotFoundException notBindingLayout) {
                continue;
            }
            if (impl.getField("sIncludes").get(null) != null) {
                continue;
            }
            View root = LayoutInflater.from(context).inflate(layout.getInt(null), null, false);
            Object binding = impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            for (Field view : impl.getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers()) && view.get(binding) == null) {
                    wrong.add(layout.getName() + ": " + view.getName());
                }
            }
            bound++;
        }
        // the rebinds they asked for run
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", wrong.toString());
        assertTrue(bound > 200);
    }
}
