package com.zallario.fapi.copa.predictor;

import static com.zallario.fapi.copa.predictor.TestSupport.idleFor;
import static com.zallario.fapi.copa.predictor.TestSupport.idleUntil;
import static com.zallario.fapi.copa.predictor.TestSupport.texts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallario.fapi.copa.predictor.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, the Android host here: `mvn -q test -Dtest=AppLaunch`.
 * Robolectric creates AndroidApplication from the manifest; this plays Firebase's part (it hands
 * the messaging service a push token), starts MainActivity, lets the main looper and the disk
 * executor settle until the match list shows, prints the texts on the screen and the options menu,
 * and saves a PNG of the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    @Test
    public void launch() throws Exception {
        Robolectric.buildService(FCMService.class).create().get().onNewToken("launch-token");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idleUntil(() -> {
                View list = activity.findViewById(R.id.container);
                return list instanceof android.view.ViewGroup && ((android.view.ViewGroup) list).getChildCount() > 0
                        && ((android.view.ViewGroup) list).getChildAt(0) instanceof RecyclerView
                        && ((RecyclerView) ((android.view.ViewGroup) list).getChildAt(0)).getChildCount() > 0;
            }, 20000);
            // Time for the server sync and the token registration, when the server replacement runs.
            idleFor(5000);

            View decor = activity.getWindow().getDecorView();
            for (String text : texts(decor)) System.out.println(text);
            Menu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("menu: " + menu.getItem(i).getTitle());
            }

            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/main.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screen: " + out.getAbsolutePath());
        }
    }
}
