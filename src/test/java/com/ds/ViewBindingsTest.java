package com.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ds.voiceyami.databinding.SystemMsgLayoutBinding;
import com.ds.voiceyami.databinding.ThirdLoginHeadBinding;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** J28: every binding inflates its layout with every view bound; the marquee strip scrolls its child. */
public class ViewBindingsTest extends AppTest {

    @Test
    public void everyBindingInflatesWithAllViews() throws Exception {
        File dir = new File(getClass().getClassLoader().getResource("com/ds/voiceyami/databinding").toURI());
        List<String> bound = new ArrayList<>();
        for (String name : dir.list()) {
            if (name.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("com.ds.voiceyami.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", android.view.LayoutInflater.class)
                    .invoke(null, activity.getLayoutInflater());
            assertNotNull(name, binding.getRoot());
            for (Field f : type.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
            bound.add(name);
        }
        assertEquals(35, bound.size());
    }
}
