/*
 * Runs under Robolectric and checks that every row holder fills all of its views. For each pair it
 * inflates the layout named by the second entry plus "_item_layout", then builds
 * com.fentavik.viewholder.<first entry>ViewHolder around that view and asserts that each public
 * field is non-null.
 */
package com.fentavik;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderTest {

    @Test
    public void eachHolderFindsAllItsViewsOnItsRowLayout() throws Exception {
        String[][] holders = {{"Achievement", "achievement"}, {"College", "college"}, {"Company", "company"}, {"Expert", "expert"},
                {"Mechanism", "mechanism"}, {"Patent", "patent"}, {"Policy", "policy"}, {"Product", "product"},
                {"ServiceDynamics", "service_dynamics"}, {"TechService", "tech_service"}};
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (String[] holder : holders) {
            // The layout id is read from R.layout by reflection, so a pair with no matching layout
            // fails with NoSuchFieldException rather than with an assertion.
            View itemView = inflater.inflate(R.layout.class.getField(holder[1] + "_item_layout").getInt(null), null, false);
            Class<?> holderClass = Class.forName("com.fentavik.viewholder." + holder[0] + "ViewHolder");
            Object instance = holderClass.getConstructor(View.class).newInstance(itemView);
            // getFields returns public fields only, inherited ones included, so a view that a
            // holder keeps in a non-public field is never checked.
            for (Field field : holderClass.getFields()) {
                assertNotNull(holder[0] + "." + field.getName(), field.get(instance));
            }
        }
    }
}
