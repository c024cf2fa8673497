/*
 * Fills a grid with one image for each name in the icon_pack string array, resolving each name
 * when its cell is drawn to the drawable of the same name in this app's package.
 */
package com.dalmedor.fluxed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        String[] names = getResources().getStringArray(R.array.icon_pack);
        ((GridView) findViewById(R.id.icon_grid)).setAdapter(new ArrayAdapter<String>(this, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The grid only hands back views this adapter made, and this adapter only makes
                // ImageViews, so the cast holds when a scrolled-away cell is reused.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MainActivity.this);
                // getIdentifier gives 0 when no drawable has the name, and setImageResource(0)
                // leaves the cell without an image.
                image.setImageResource(getResources().getIdentifier(getItem(position), "drawable", getPackageName()));
                return image;
            }
        });
    }
}
