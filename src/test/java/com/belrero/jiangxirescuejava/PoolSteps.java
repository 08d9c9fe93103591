package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;

import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertTrue;

/**
 * The steps the work-pool, history and overtime tests take through the app and read back.
 */
abstract class PoolSteps extends AppTest {

    /** Signs in, taps a tile of home or More and returns the screen it opens. */
    Activity open(String account, String password, int tile, Class<? extends Activity> screen) {
        Activity home = signIn(account, password);
        home.findViewById(tile).performClick();
        Activity opened = Host.settle();
        assertTrue(screen.isInstance(opened));
        return opened;
    }

    /** The list's rows once it holds that many. */
    static List<?> rows(Activity list, int count) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count, 10000);
        return ((BaseArrayRecyclerAdapter<?>) rv.getAdapter()).mDatas;
    }

    static View row(Activity list, int position) {
        return row((RecyclerView) list.findViewById(R.id.recyclerView), position);
    }

    /** Drags the list to its end, as a swipe up does (load more). */
    static void scrollToEnd(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.scrollToPosition(0);
        Host.run(100);
        rv.scrollBy(0, 100000);
        Host.run(300);
    }

    /** Selects an item of the picker shown in the dialog or screen and confirms it. */
    static void pick(Dialog picker, int position) {
        pick(picker.findViewById(R.id.options1), picker.findViewById(R.id.tv_sure), position);
    }

    static void pick(Activity screen, int position) {
        Host.waitFor(() -> screen.findViewById(R.id.tv_sure) != null, 10000);
        pick(screen.findViewById(R.id.options1), screen.findViewById(R.id.tv_sure), position);
    }

    private static void pick(ListView options, View sure, int position) {
        options.performItemClick(null, position, position);
        sure.performClick();
        Host.idle();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        Host.waitFor(() -> text.equals(Host.lastToast()), 10000);
    }
}
