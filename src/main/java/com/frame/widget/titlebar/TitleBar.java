/*
 * Builds a title bar in code: a thin divider along the bottom, a back button on the left that is
 * shown by default, a centered title or custom view, and a right-aligned row of menu buttons. Two
 * TitleBarMenu objects feed the row: inline items get their own buttons, and the "more" items sit
 * behind a single button that opens a bubble popup. Menus passed to setMenu or setMoreMenu are
 * only stored; invalidateMenus must be called to build or rebuild the row. Clicks on inline
 * buttons and on popup rows both go to the same OnMenuSelectedListener, and the back button calls
 * onBackPressed on the context, which is cast to BaseActivity.
 */
package com.frame.widget.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.base.BaseActivity;
import com.frame.base.R;
import com.frame.util.ScreenUtils;
import com.frame.util.ViewUtil;
import com.frame.widget.bubble.ArrowDirection;
import com.frame.widget.bubble.BubbleLayout;
import com.frame.widget.bubble.BubblePopupHelper;

/**
 * 标题栏
 */
public class TitleBar extends RelativeLayout {

    /**
     * Divider created in the constructor; showLine only toggles its visibility, so it is never
     * null.
     */
    protected View line;
    protected TextView tvTitle;
    /**
     * Both menus are just held here until invalidateMenus turns them into views.
     */
    private TitleBarMenu menu;
    private TitleBarMenu moreMenu;
    protected ImageView btnBack;
    /**
     * Created lazily by addMenuView on the first menu view and kept afterwards; invalidateMenus
     * empties it rather than removing it.
     */
    private LinearLayout menuContainer;
    /**
     * 更多菜单项PopupWindow
     */
    private PopupWindow moreMenuPopupWindow;

    /**
     * The divider is 0.5dp tall (1 px at density 2) and pinned to the parent bottom; the back
     * button is then added, so every title bar starts with one.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.line_color));
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dip2px(context, 0.5f));
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(line, lineParams);
        showBack(true);
    }


    /**
     * 菜单监听
     */
    public interface OnMenuSelectedListener {

        void onMenuSelected(TitleBarMenuItem menu);
    }

    /**
     * May stay null; menu clicks are then ignored, except that a popup row still closes the popup.
     */
    private OnMenuSelectedListener onMenuSelectedListener;

    public void setOnMenuSelectedListener(OnMenuSelectedListener mOnMenuSelectedListener) {
        this.onMenuSelectedListener = mOnMenuSelectedListener;
    }


    /**
     * The TextView is built and added on the first call only; later calls just replace its text.
     */
    public void setTitle(CharSequence title) {
        if (tvTitle == null) {
            tvTitle = new TextView(getContext());
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            tvTitle.setLayoutParams(layoutParams);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            tvTitle.setTextColor(getResources().getColor(R.color.common_text));
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setMaxLines(1);
            // Width is capped at screen width minus 100dp, so the centered title keeps 50dp free
            // on each side; on a 1080 px screen at density 3 the cap is 1080 - 300 = 780 px, and
            // longer text is cut with an ellipsis on one line.
            int maxWidth = getResources().getDisplayMetrics().widthPixels;
            tvTitle.setMaxWidth(maxWidth - ScreenUtils.dip2px(getContext(), 100f));

            addView(tvTitle);
        }

        tvTitle.setText(title);
    }

    public void setTitle(int titleId) {
        setTitle(getResources().getText(titleId));
    }

    /**
     * The view's own width and height are reused if it already has layout params, otherwise
     * WRAP_CONTENT; it is centered like the text title, and any existing title view is left in
     * place.
     */
    public void setCustomTitle(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params != null) {
            width = view.getLayoutParams().width;
            height = view.getLayoutParams().height;
        }
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.addRule(CENTER_IN_PARENT);

        addView(view, layoutParams);
    }


    /**
     * Idempotent: asking for the state the bar is already in returns at once, so the button is
     * never added twice. The button is square, one title bar height per side.
     */
    public void showBack(boolean show) {
        if (show) {
            if (btnBack != null) {
                return;
            }
            btnBack = (ImageView) View.inflate(getContext(), R.layout.title_bar_image_menu, null);
            btnBack.setImageResource(R.mipmap.ic_back);
            int height = getTitleBarHeight(getContext());
            btnBack.setLayoutParams(new LayoutParams(height, height));
            addView(btnBack);

            // Clicking requires the view's context to be a BaseActivity, or the cast fails.
            btnBack.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((BaseActivity) getContext()).onBackPressed();
                }
            });
        } else {
            if (btnBack == null) {
                return;
            }
            removeView(btnBack);
            // Clearing the field lets a later showBack(true) build a fresh button.
            btnBack = null;
        }

    }

    public void setBackIcon(int resId) {
        // No effect while the back button is hidden, and -1 is treated as "no icon".
        if (btnBack == null || resId == -1) {
            return;
        }
        btnBack.setImageResource(resId);
    }

    public void setMenu(TitleBarMenu menu) {
        this.menu = menu;
    }

    public void setMoreMenu(TitleBarMenu moreMenu) {
        this.moreMenu = moreMenu;
    }

    /**
     * The container is emptied first so repeated calls do not duplicate buttons. The more button
     * is added before the inline items, so in the left-to-right row it sits to the left of them.
     */
    public void invalidateMenus() {
        if (menuContainer != null) {
            menuContainer.removeAllViews();
        }
        invalidateMoreMenu();
        invalidateMenu();
    }

    private void invalidateMoreMenu() {
        // Nothing is added for a null or empty more menu; the button's click toggles the popup.
        if (moreMenu != null && moreMenu.size() != 0) {
            ImageView btnMoreMenu = (ImageView) View.inflate(getContext(), R.layout.title_bar_image_menu, null);
            btnMoreMenu.setImageResource(R.mipmap.menu_more);
            int height = getTitleBarHeight(getContext());
            btnMoreMenu.setLayoutParams(new LinearLayout.LayoutParams(height, height));
            addMenuView(btnMoreMenu, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreMenu(v);
                }
            });
        }
    }

    private void invalidateMenu() {
        if (menu == null || menu.size() == 0) {
            return;
        }
        // Each click listener captures its own item, so the listener receives the item whose
        // button was tapped.
        final int length = menu.size();
        for (int i = 0; i < length; i++) {
            final TitleBarMenuItem item = (TitleBarMenuItem) menu.getItem(i);
            addMenuView(createMenuView(item), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuSelectedListener != null) {
                        onMenuSelectedListener.onMenuSelected(item);
                    }
                }
            });
        }
    }

    /**
     * Picks the view by priority: the item's action view, then its icon in a square bar-height
     * button, then its title as text at bar height. An action view that already has layout params
     * keeps them.
     */
    private View createMenuView(TitleBarMenuItem item) {
        View actionView;
        int height = getTitleBarHeight(getContext());
        LinearLayout.LayoutParams params = null;
        if (item.getActionView() != null) {
            actionView = item.getActionView();
            if (actionView.getLayoutParams() == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            }
        } else if (item.getIcon() != null) {
            ImageView imageView = (ImageView) View.inflate(getContext(), R.layout.title_bar_image_menu, null);
            imageView.setImageDrawable(item.getIcon());
            params = new LinearLayout.LayoutParams(height, height);
            actionView = imageView;
        } else {
            TextView textView = (TextView) View.inflate(getContext(), R.layout.title_bar_text_menu, null);
            textView.setText(item.getTitle());
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            actionView = textView;
        }
        if (params != null) {
            actionView.setLayoutParams(params);
        }
        // Storing the view back in the item means the next invalidateMenus takes the action-view
        // branch and re-adds this same view, which works because removeAllViews has detached it.
        item.setActionView(actionView);
        return actionView;
    }

    /**
     * 添加菜单项 View
     */
    private void addMenuView(View view, OnClickListener onClickListener) {
        // The container is WRAP_CONTENT wide, bar height tall, aligned to the parent's right edge,
        // and packs its children to the right and centers them vertically.
        if (menuContainer == null) {
            menuContainer = new LinearLayout(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getTitleBarHeight(getContext()));
            params.addRule(ALIGN_PARENT_RIGHT);
            menuContainer.setLayoutParams(params);
            menuContainer.setOrientation(LinearLayout.HORIZONTAL);
            menuContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            addView(menuContainer);
        }
        menuContainer.addView(view);
        ViewUtil.debounceClick(view, onClickListener);
    }

    private void showMoreMenu(View anchor) {
        // Acts as a toggle: a second tap on the more button while the popup is showing closes it
        // instead of opening another.
        if (moreMenuPopupWindow != null && moreMenuPopupWindow.isShowing()) {
            moreMenuPopupWindow.dismiss();
            moreMenuPopupWindow = null;
            return;
        }

        int arrowWidth = ScreenUtils.dip2px(getContext(), 16f);
        // The arrow is 16dp wide and half as high, e.g. 32 px by 16 px at density 2.
        int arrowHeight = arrowWidth / 2;

        final BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        bubbleLayout.setArrowHeight(arrowHeight);
        bubbleLayout.setArrowWidth(arrowWidth);
        bubbleLayout.setBubbleColor(0xaa000000);
        bubbleLayout.setCornersRadius(ScreenUtils.dip2px(getContext(), 10f));

        int itemHeight = ScreenUtils.dip2px(getContext(), 40f);
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        final int length = moreMenu.size();
        int maxWidth = 0;
        // Each row is measured with at most the screen width and exactly 40dp of height, so the
        // widest row decides the bubble width.
        int maxWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < length; i++) {
            final TitleBarMenuItem menuItem = (TitleBarMenuItem) moreMenu.getItem(i);
            View itemView = View.inflate(getContext(), R.layout.more_menu_item, null);
            ImageView imageView = (ImageView) itemView.findViewById(android.R.id.icon);
            TextView textView = (TextView) itemView.findViewById(android.R.id.text1);
            if (menuItem.getIcon() != null) {
                imageView.setImageDrawable(menuItem.getIcon());
            } else {
                imageView.setVisibility(View.GONE);
                textView.setGravity(Gravity.CENTER);
            }
            textView.setText(menuItem.getTitle());
            // Rows use MATCH_PARENT so narrower rows stretch to the widest one once the container
            // is sized.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

            itemView.measure(maxWidthMeasureSpec, heightMeasureSpec);
            if (itemView.getMeasuredWidth() > maxWidth) {
                maxWidth = itemView.getMeasuredWidth();
            }
            container.addView(itemView);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a row closes the popup before notifying the listener.
                    moreMenuPopupWindow.dismiss();
                    moreMenuPopupWindow = null;
                    if (onMenuSelectedListener != null) {
                        onMenuSelectedListener.onMenuSelected(menuItem);
                    }
                }
            });
            // Dividers go between rows only, none after the last.
            if (i != length - 1) {
                ViewUtil.addHorizontalLine(container, getResources().getColor(R.color.line_color), ScreenUtils.dip2px(getContext(), 0.5f));
            }
        }
        int itemPadding = ScreenUtils.dip2px(getContext(), 8f);
        // Example at density 2: padding 16 px, widest row 200 px gives bubbleWidth 232;
        // arrowHeight 16 and 48dp/2 = 48 px give an arrow position of 232 - 16 - 48 = 168.
        int bubbleWidth = maxWidth + itemPadding * 2;
        bubbleLayout.setArrowPosition(bubbleWidth - arrowHeight - ScreenUtils.dip2px(getContext(), 48f) / 2);
        // The height is the rows plus one padding, e.g. 3 rows at density 2 give 3 * 80 + 16 = 256
        // px.
        bubbleLayout.addView(container, bubbleWidth, length * itemHeight + itemPadding);

        moreMenuPopupWindow = BubblePopupHelper.create(getContext(), bubbleLayout);
        moreMenuPopupWindow.showAsDropDown(anchor);

        // Clearing the field on any dismissal, such as a tap outside, makes the next tap build a
        // new popup instead of taking the toggle-close path.
        moreMenuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                moreMenuPopupWindow = null;
            }
        });
    }

    /**
     * Height in pixels from the title_bar_height dimension; the back, more and icon buttons all
     * use it as their side length.
     */
    public static int getTitleBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    }

    /**
     * Returns LinearLayout params because menu views are placed in the horizontal LinearLayout;
     * createMenuView keeps an action view's existing params unchanged.
     */
    public static ViewGroup.LayoutParams createCustomViewLayoutParam(int width, int height) {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        return params;
    }

    public void showLine(boolean show) {
        line.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
