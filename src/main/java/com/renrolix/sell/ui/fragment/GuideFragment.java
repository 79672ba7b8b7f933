/*
 * Shows one page of the guide flow, chosen by the "guide_number" argument that newInstance stores.
 * initData picks the image for that page and shows the begin button only on the last page. Tapping
 * the button opens LoginActivity and finishes the host activity.
 */
package com.renrolix.sell.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.utils.JumperUtils;

public class GuideFragment extends SellBaseFragment {

  @BindView(R.id.guide_iv)
  ImageView guide_iv;
  @BindView(R.id.btn_guide_begin)
  TextView btn_begin;

  public static GuideFragment newInstance(String string) {

    GuideFragment fragment = new GuideFragment();
    Bundle bundle = new Bundle();
    bundle.putString("guide_number", string);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initViews() {

  }

  @Override
  public void initData() {
    Bundle bundle = getArguments();
        // A missing argument defaults to "0", the first page. A value other than 0, 1 or 2 leaves
        // the image and the button as the layout sets them.
        String  guide_number = bundle.getString("guide_number","0");
    if(guide_number.equals("0")){
      guide_iv.setImageResource(R.drawable.guide_first);
      btn_begin.setVisibility(View.INVISIBLE);
    }else if(guide_number.equals("1")){
      guide_iv.setImageResource(R.drawable.guide_second);
      btn_begin.setVisibility(View.INVISIBLE);
    }else if(guide_number.equals("2")){
      guide_iv.setImageResource(R.drawable.icon_b1);
      btn_begin.setVisibility(View.VISIBLE);
    }
    // The listener is set on every page, but the button is visible only on page "2", the only page
    // where it can be tapped.
    btn_begin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        JumperUtils.JumpTo(getActivity(), LoginActivity.class);
        getActivity().finish();
      }
    });

  }


  @Override
  protected int getContentViewId() {
    return R.layout.fragment_guide_first;
  }
}
