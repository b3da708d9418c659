/*
 * Hosts the auction fragment and checks its offer list and its seven day tabs. No backend rule is
 * set, yet three offers are expected, so the fragment holds them without a server answer. Position
 * 0 is an ongoing offer; position 2 is an ended one with its result panel and price label.
 */
package com.telnonor.spider.channel_g_house.house_5_auction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseAuctionFragmentTest {

    /** The auction page lists its offers by status under seven day tabs; a tapped day is the one marked. */
    @Test
    public void theOffersShowUnderTheDayTabs() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HouseAuctionFragment.newInstance()).commitNow();
        RecyclerView offers = host.findViewById(R.id.recycler_view);
        View screen = host.getWindow().getDecorView();
        // The RecyclerView binds view holders only after measure and layout. Without this pass,
        // findViewHolderForAdapterPosition returns null.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 1600);
        // Runs the layout and bind work posted to the main looper before the holders are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, offers.getAdapter().getItemCount());
        View going = offers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("进行中", ((TextView) going.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("距结束：", ((TextView) going.findViewById(R.id.tv_time_explain)).getText().toString());
        View ended = offers.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, ended.findViewById(R.id.rl_jie_shu).getVisibility());
        assertEquals("成交价：", ((TextView) ended.findViewById(R.id.tv_price_info)).getText().toString());

        TextView thirdDay = host.findViewById(R.id.tv_time_03);
        thirdDay.performClick();
        // A tapped day tab gets the green background, and the first tab drops back to white, so
        // only one tab is marked at a time.
        int green = ContextCompat.getColor(host, R.color.green);
        assertEquals(green, ((ColorDrawable) thirdDay.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(host, R.color.white),
                ((ColorDrawable) host.findViewById(R.id.tv_time_01).getBackground()).getColor());
    }
}
