/*
 * Shows a list of config entries as a non-scrolling grid of cells, each with an image and a text
 * label. Data comes in through setNewData or setData, goes to the adapter, and sets the column
 * count to the item count, so every item sits in one row. The dataLocked flag is the state shared
 * by the two entry points: setData decides it, and setNewData is ignored while it is true. The
 * nested adapter picks each cell's image from a URL or a local drawable, and its label from text
 * or name.
 */
package com.galnetia.shoppingguide.page.index.personal.components;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {
  private ScrollerGridLayoutManager layoutManager;
  /**
   * Created at field initialisation with a null list, so it already exists when the constructor's
   * initView attaches it.
   */
  private MineProxyGridAdapter      adapter    = new MineProxyGridAdapter(null);
  /**
   * Written only by setData; once true, later setNewData calls are dropped until setData is called
   * with false.
   */
  private boolean                   dataLocked = false;
  
  
  public HotProxyAreaView(Context context) {
    this(context, null);
  }
  
  public HotProxyAreaView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }
  
  private void initView() {
    
    setBackgroundResource(R.drawable.shape_personal_list_bac);
    addItemDecoration(new SpacesItemDecoration(5, false));
    // Starts with three columns; each data update replaces this through setSpanCount.
    layoutManager = new ScrollerGridLayoutManager(getContext(), 3, ScrollerGridLayoutManager.VERTICAL, false);
    // Scrolling is turned off both in the layout manager and for nested scrolling, so scroll
    // gestures are left to the enclosing view.
    layoutManager.setScrollEnabled(false);
    setNestedScrollingEnabled(false);
    setLayoutManager(layoutManager);
    setAdapter(adapter);
  }
  
  public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
    this.adapter.setOnItemClickListener(listener);
  }
  
  /**
   * Reads from the adapter's current list, so pos must index the data last set, for example the
   * position passed to the click listener.
   */
  public PersonalTkConfigBean getItemAt(int pos) {
    return adapter.getItem(pos);
  }
  
  /**
   * Does nothing while locked; otherwise data must be non-null because its size is read. A list of
   * 4 gives 4 columns in one row.
   */
  public void setNewData(List<PersonalTkConfigBean> data) {
    if (!dataLocked) {
      adapter.setNewData(data);
      setSpanCount(data.size());
    }
  }
  
  /**
   * Always applies the list and sets the lock. For example, setData(listA, true) followed by
   * setNewData(listB) keeps listA on screen.
   */
  public void setData(List<PersonalTkConfigBean> data, boolean isProxy) {
    dataLocked = isProxy;
    adapter.setNewData(data);
    setSpanCount(data.size());
  }
  
  /**
   * 按item数量设置网格的列数
   *
   * @param rawCount 原始的item数量
   */
  public void setSpanCount(int rawCount) {
    // The count is passed straight through, so 5 items give 5 columns.
    layoutManager.setSpanCount(rawCount);
  }
  
  /**
   * Binds each PersonalTkConfigBean into layout_cell_mine_proxy_area, an image plus a tv_label
   * text view.
   */
  public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {
    
    public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
      super(R.layout.layout_cell_mine_proxy_area, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
      bindItem(helper, item);
    }
    
    protected void bindItem(BaseViewHolder holder, PersonalTkConfigBean item) {
      AppCompatImageView imageView = holder.getView(R.id.imageView);
      
      // A non-empty image URL wins; otherwise the local drawable is set as the background, not as
      // the image. Each branch clears what the other may have left on a recycled cell.
      if (!StringUtils.isEmpty(item.getImg())) {
        imageView.setBackgroundResource(0);
        Glide.with(imageView.getContext())
         .load(item.getImg())
         .into(imageView);
      } else {
        Glide.clear(imageView);
        imageView.setBackgroundResource(item.getImgResourceId());
      }
      
      // An empty text falls back to the item's name, so a cell always gets one of the two.
      if (StringUtils.isEmpty(item.getText())) {
        holder.setText(R.id.tv_label, item.getName());
      } else {
        holder.setText(R.id.tv_label, item.getText());
      }
    }
    
  }
  
}
