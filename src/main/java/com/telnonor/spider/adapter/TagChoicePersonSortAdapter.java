/*
 * Feeds a ListView of Login contacts grouped by their sort key. Each row shows a section header at
 * the start of a group, a display name, an optional signature, a round avatar and a selection
 * checkbox image. The list is held by reference and swapped through updateListView, which redraws
 * the rows via notifyDataSetChanged. getSectionForPosition and getPositionForSection map between
 * row positions and the character code of a sort key's first letter, so an index bar can jump to a
 * group. Avatars load through the shared ImageLoader with the options built in the constructor.
 */
package com.telnonor.spider.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;

import java.util.List;

public class TagChoicePersonSortAdapter extends BaseAdapter implements SectionIndexer {

		
	/**
	 * Caches a row's child views; mTag records the position the row was inflated for.
	 */
	static final class ViewHolder {
        public int mTag;
        public RelativeLayout contactLayout;
        public ImageView mHeadrIcon;
        public TextView mNameTextView;
        public TextView mSignTextView;
        public TextView newFriendsIcon;
        ImageView checkBox;
        /**
         * A-Z
         * */
        public TextView index;
        public RelativeLayout indexLayout;
        public ImageView mContentSplite;

        
        
    }
	private List<Login> list = null;
	private Context mContext;

	/**
	 * The list is kept as given, not copied, so later changes to it appear after the next
	 * notifyDataSetChanged.
	 */
	public TagChoicePersonSortAdapter(Context mContext, List<Login> list) {
		this.mContext = mContext;
		this.list = list;
		initOptions();
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 */
	public void updateListView(List<Login> list){
		this.list = list;	
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		Login mFriend = list.get(position);
		ViewHolder mContentHolder;
		// A recycled row is reused only when it was built for this same position; otherwise a
		// fresh row is inflated.
		if (convertView == null || ((ViewHolder)convertView.getTag()).mTag != position) {
        	mContentHolder = new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_tag_choice_person, null);

			mContentHolder.mHeadrIcon = (ImageView) convertView.findViewById(R.id.headerimage);
			mContentHolder.mNameTextView = (TextView) convertView.findViewById(R.id.username);
			mContentHolder.checkBox=(ImageView)convertView.findViewById(R.id.cb);

			mContentHolder.index = (TextView) convertView.findViewById(R.id.sortKey);
			mContentHolder.indexLayout = (RelativeLayout) convertView.findViewById(R.id.grouplayout);
			mContentHolder.mContentSplite = (ImageView) convertView.findViewById(R.id.content_splite);
			mContentHolder.mSignTextView = (TextView) convertView.findViewById(R.id.prompt);
			mContentHolder.newFriendsIcon= (TextView) convertView.findViewById(R.id.new_notify);
			mContentHolder.mTag = position;
			convertView.setTag(mContentHolder);
			
		} else {
        	mContentHolder = (ViewHolder)convertView.getTag();
        }

		// show the section header only for the first item of each sort group
		String previewStr = "";
		if (position > 0) {      
			previewStr = list.get(position - 1).sort;
		}
		// For position 0 the previous key is "", so the first row shows a header unless its own
		// sort is empty; each item's sort must be non-null here since equals is called on it.
		if (list.get(position).sort.equals(previewStr)) {
			mContentHolder.indexLayout.setVisibility(View.GONE);
			mContentHolder.index.setVisibility(View.GONE);
			mContentHolder.mContentSplite.setVisibility(View.VISIBLE);
		} else {
			mContentHolder.indexLayout.setVisibility(View.VISIBLE);
			mContentHolder.index.setVisibility(View.VISIBLE);
			mContentHolder.mContentSplite.setVisibility(View.VISIBLE);
			// Even at the start of a group, the header stays hidden when sortName is null or
			// empty.
			if (mFriend.sortName != null && !mFriend.sortName.equals("")) {
				mContentHolder.index.setText(mFriend.sortName);
			} else {
				mContentHolder.indexLayout.setVisibility(View.GONE);
				mContentHolder.index.setVisibility(View.GONE);
			}
		}

		
		// A non-empty remark takes priority over the nickname.
		String displayName = list.get(position).remark;
		if (displayName != null && !displayName.equals("")) {
			mContentHolder.mNameTextView.setText(displayName);
		} else {
			mContentHolder.mNameTextView.setText(list.get(position).nickname);
		}

		//signature
		if (list.get(position).sign != null && !list.get(position).sign.equals("")) {
			mContentHolder.mSignTextView.setVisibility(View.VISIBLE);
			mContentHolder.mSignTextView.setText(list.get(position).sign);
		} else {
			mContentHolder.mSignTextView.setVisibility(View.GONE);
		}

		if (list.get(position).headsmall != null && !list.get(position).headsmall.equals("")) {
			// The URL is stored as the view's tag alongside the load request.
			mContentHolder.mHeadrIcon.setTag(list.get(position).headsmall);
			imageLoader.displayImage(list.get(position).headsmall,
					mContentHolder.mHeadrIcon, options);
        } else {
        	mContentHolder.mHeadrIcon.setImageResource(R.drawable.contact_default_header);
        }
		
		//isSelect
				if(list.get(position).isSelect){
					mContentHolder.checkBox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_selected));
				}else{
					mContentHolder.checkBox.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_nomal));
				}
        
        
		
		return convertView;

	}



	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Returns the character code of the first char of sort, e.g. "B" gives 66; a null item or
		// a null or empty key gives 0. The key is not upper-cased here, unlike in
		// getPositionForSection.
		if (list.get(position)==null) {
			return 0;
		}
		if (list.get(position).sort==null) {
			return 0;
		}
		if (list.get(position).sort.equals("")) {
			return 0;
		}
		return list.get(position).sort.charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan for the first row whose upper-cased key starts with the section char, e.g.
		// section 66 matches keys "b…" or "B…"; returns -1 when no row matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).sort;
			if(sortStr==null){
				continue;
			}else if(sortStr.equals("")){
				continue;
			}else if(sortStr.toUpperCase()==null){
				continue;
			}else if(sortStr.toUpperCase().equals("")){
				continue;
			}else if (sortStr.toUpperCase().charAt(0)== section) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 * 
	 * @param str
	 * @return
	 */
	private String getAlpha(String str) {
		// str must hold at least one non-space character; e.g. " zhang" gives "Z" and "3abc" gives
		// "#".
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	private DisplayImageOptions options;
    private void initOptions(){
    	// Shows the launcher icon while loading, for empty URIs and on failure, caches in memory
    	// and on disk, and rounds corners with radius 20.
    	options = new DisplayImageOptions.Builder()
    		.showImageOnLoading(R.drawable.ic_launcher)
    		.showImageForEmptyUri(R.drawable.ic_launcher)
    		.showImageOnFail(R.drawable.ic_launcher)
    		.cacheInMemory(true)
    		.cacheOnDisk(true)
    		//show round图像
    		.displayer(new RoundedBitmapDisplayer(20))
    		.build();
	}
	
    /**
     * Field initializers run before the constructor body, so the loader is set before any getView
     * call.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
	public void clearImageBuffer(){
        // Clears the singleton's memory cache, dropping bitmaps cached for every user of that
        // loader, not just this list.
        imageLoader.clearMemoryCache();
	}
    
    

}
