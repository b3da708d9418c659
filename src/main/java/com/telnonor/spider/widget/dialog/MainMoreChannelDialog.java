/*
 * Shows a full-screen menu of channels over the main activity. The constructor first finds each
 * channel name's position in the main tab title array. It then builds four MoreChannel rows that
 * carry those positions and gives them to a RecyclerView adapter. Each row shows an icon, a title
 * and a flow layout of tags split from a comma-separated string. Tapping a row, or a tag in a row
 * whose position is not 0, asks the activity to jump to that position as a string; other taps show
 * a toast. The row click listener reads the channels list by adapter position, so it must keep the
 * same order as the adapter's data.
 */
package com.telnonor.spider.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.FullScreenDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Needs a MainActivity rather than a plain Context, because both the tab lookup and the Jump calls
 * go through it.
 */
public class MainMoreChannelDialog extends FullScreenDialog {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MainActivity mainActivity;
    private MyAdapter myAdapter;

    private View view;
    List<MoreChannel> channels=new ArrayList<>();

    /**
     * Each position stays 0 when its title is not found in the array, so a missing entry points at
     * the first tab.
     */
    int  cheIndex=0;
    int oilIndex=0;
    int chatIndex=0;
    int foodIndex=0;
    int yuIndex=0;
    int yiIndex=0;

    public MainMoreChannelDialog(MainActivity mainActivity) {
        super(mainActivity);
       // The position of each title in this array is the number later passed to Jump.
       String[] ss= mainActivity.getResources().getStringArray(R.array.main_fragment_array);

           // Find the view pager index of each channel tab
           for(int i=0;i<ss.length;i++){
            // One match uses contains and the others need an exact match. The loop never breaks,
            // so if several titles match, the last one wins.
            if(ss[i].contains("加油"))
                 oilIndex=i;
            if(ss[i].equals("车在网"))
                 cheIndex=i;
            if(ss[i].equals("私信"))
                 chatIndex=i;
               if(ss[i].equals("食在网"))
                 foodIndex=i;
               if(ss[i].equals("娱在网"))
                 yuIndex=i;
               if(ss[i].equals("医在网"))
                 yiIndex=i;
           }


        this.mainActivity = mainActivity;
        view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_chanl_demo, null);
        setContentView(view);
        // Fills the @BindView fields and wires onViewClicked. It must run before tvTitleSure and
        // recyclerView are used below, or they are still null.
        ButterKnife.bind(this, view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("频道分类");
        // With the confirm text hidden, the back arrow is the only bound view a user can tap.
        tvTitleSure.setVisibility(View.GONE);

        myAdapter=new MyAdapter();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mainActivity,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mainActivity,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(myAdapter);





       // Each row carries the tab position found above. Because setHaveUrl(true) is set on all
       // four rows, tapping a row always jumps instead of showing the toast. The setters return
       // the same object so the calls can chain.
       channels.add(new MoreChannel("私信",R.mipmap.icon_main_channel_liaotian,"聊天,通讯录,发现").setHaveUrl(true).setViewPageIndex(chatIndex));

       channels.add(new MoreChannel("车在网",R.mipmap.icon_main_channel_56,"专车,代驾,出租车,搭长途,买新车,停车,加油站,加油卡,车导,车群").setHaveUrl(true).setViewPageIndex(cheIndex));

       channels.add(new MoreChannel("食在网",R.mipmap.icon_main_channel_shipin1,"酒店,海鲜,自助餐,烤鸭,大排档,家常菜,粥,汤锅,素食,火锅,串串,冒菜,美蛙,火锅鱼,烧烤,涮锅,西餐,面食,砂锅,小吃,咖啡,食导,食群").setHaveUrl(true).setViewPageIndex(foodIndex));

       channels.add(new MoreChannel("娱在网",R.mipmap.icon_main_channel_94,"电影,KTV,茶馆,按摩,酒吧,轰趴馆,健身,电玩,网咖,游泳,游乐园,高尔夫,真人CS,台球,密室,保龄球,娱导,娱群").setHaveUrl(true).setViewPageIndex(yuIndex));



        // The click listener below indexes channels, not the adapter, so the list must not be
        // reordered apart from the adapter's data.
        myAdapter.setNewData(channels);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoreChannel moreChannel=channels.get(position);
                if(moreChannel.isHaveUrl()){
                    // The dialog is dismissed first, then the activity is told which tab to show.
                    dismiss();
                    mainActivity.Jump(String.valueOf(moreChannel.getViewPageIndex()));
                }else{
                    Toasty.info(mainActivity,"积极开发中...").show();
                }
            }
        });
    }



    /**
     * Both views are routed here, but only the back arrow has a case, so a click on the confirm
     * view does nothing.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_title_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                dismiss();
                break;

        }
    }


    /**
     * Row model whose haveUrl, showHead and viewPageIndex start as false, false and 0 until the
     * chained setters change them.
     */
    private static class MoreChannel {
        private String titleName;
        private int bitmapResource;
        private String items;
        private boolean showHead;
        private boolean haveUrl;
        private int viewPageIndex;

        public MoreChannel(String titleName, int bitmapResource, String items) {
            this.titleName = titleName;
            this.bitmapResource = bitmapResource;
            this.items = items;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public int getBitmapResource() {
            return bitmapResource;
        }

        public void setBitmapResource(int bitmapResource) {
            this.bitmapResource = bitmapResource;
        }

        public String getItems() {
            return items;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public boolean isShowHead() {
            return showHead;
        }

        public MoreChannel setShowHead(boolean showHead) {
            this.showHead = showHead;
            return this;
        }

        public boolean isHaveUrl() {
            return haveUrl;
        }

        public MoreChannel setHaveUrl(boolean haveUrl) {
            this.haveUrl = haveUrl;
            return this;
        }

        public int getViewPageIndex() {
            return viewPageIndex;
        }

        public MoreChannel setViewPageIndex(int viewPageIndex) {
            this.viewPageIndex = viewPageIndex;
            return this;
        }
    }


    /**
     * An inner rather than static class, so convert can reach mainActivity and dismiss on the
     * enclosing dialog.
     */
    private class MyAdapter extends BaseQuickAdapter<MoreChannel, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_main_more_channel);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MoreChannel item) {

            helper.setText(R.id.tv_title, item.getTitleName());
            // No row in this file calls setShowHead, so the flag is false and ll_head is not shown
            // for any row.
            helper.setVisible(R.id.ll_head,item.isShowHead());

            ImageView headView=helper.getView(R.id.iv_head);
            // The row icon is loaded by resource id, so each bind replaces the image left by a
            // recycled row.
            Glide.with(mContext).load(item.getBitmapResource()).into(headView);

            final TagFlowLayout flowLayout=helper.getView(R.id.flow_layout);
            // Splitting on commas gives one tag per name; the first channel's string has two
            // commas and so yields three tags. The list is fixed-size.
            final List<String> datas=Arrays.asList(item.getItems().split(","));


            // A new TagAdapter is set on every bind, so a recycled row never keeps another
            // channel's tags.
            flowLayout.setAdapter(new TagAdapter<String>(datas) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // attachToRoot is false, so the TextView itself is returned and the cast
                    // holds.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1,
                            flowLayout, false);
                    tv.setText(s);

                    // Guide, group and headhunter tags are highlighted
                    if(s.contains("导")||s.contains("群")||s.contains("猎头"))
                        tv.setTextColor(Color.parseColor("#00BE4C"));
                    else
                        tv.setTextColor(Color.parseColor("#777777"));

                    return tv;
                }
            });




            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tapped tag position is ignored, and every tag in a row leads to the
                    // row's tab. For example, if the row's title sat at position 3 in the array,
                    // any of its tags calls Jump("3"). A position of 0 only shows the toast.
                    int index=item.getViewPageIndex();
                    if(index==0){
                        Toasty.info(mainActivity,"积极开发中...").show();

                    }else{
                        // Here Jump runs before dismiss, the reverse of the row click order.
                        mainActivity.Jump(String.valueOf(index));
                        dismiss();
                    }
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });
        }
    }



}
