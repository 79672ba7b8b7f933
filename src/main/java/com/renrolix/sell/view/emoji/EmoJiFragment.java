/*
 * Builds a seven-column GridView in code over a list of code points, where a sentinel value marks
 * the delete keys. A click looks up the host's RichEditor and either inserts the code point as
 * text or deletes backward.
 */
package com.renrolix.sell.view.emoji;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.goods.GoodsDetailsEditActivity;
import com.renrolix.sell.view.RichEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：7 列的表情格子，每 3 行末尾是一个删除键。点表情把它插到所在页面的编辑器光标处，
 * 点删除键删掉光标前一个字。参数 "EmoJiType" 传给 EmoJiAdapter。
 */
public class EmoJiFragment extends Fragment {

    private static final int COLUMNS = 7;
    private static final int ROWS_PER_PAGE = 3;
    /**
     * EmoJiAdapter 里代表删除键的值。
     */
    private static final int DELETE = 999999;
    /**
     * 笑脸区 U+1F600 到 U+1F64F。
     */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the type falls back to 0.
        int type = getArguments() != null ? getArguments().getInt("EmoJiType", 0) : 0;
        // Declared final so the click listener can map a grid position straight back to the same
        // list the adapter shows.
        final List<Integer> emojis = buildEmojis();

        float density = getResources().getDisplayMetrics().density;
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setVerticalSpacing((int) (8 * density));
        gridView.setSelector(android.R.color.transparent);
        gridView.setBackgroundColor(getResources().getColor(R.color.cf4f4f4));
        gridView.setAdapter(new EmoJiAdapter(type, getActivity(), R.layout.item_row_emoji, emojis));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RichEditor editor = getEditor();
                // Clicks are ignored unless the host is GoodsDetailsEditActivity, the only host
                // getEditor recognises.
                if (editor == null) {
                    return;
                }
                int code = emojis.get(position);
                if (code == DELETE) {
                    editor.deleteBackward();
                } else {
                    // Character.toChars turns code points above U+FFFF into a surrogate pair, so
                    // each emoji becomes a two-char string.
                    editor.insertText(new String(Character.toChars(code)));
                }
            }
        });
        return gridView;
    }

    private List<Integer> buildEmojis() {
        List<Integer> list = new ArrayList<>();
        // Twenty emoji per page, leaving the 21st cell of each three rows for the delete key.
        int perPage = COLUMNS * ROWS_PER_PAGE - 1;
        for (int code = FIRST_EMOJI; code <= LAST_EMOJI; code++) {
            list.add(code);
            // The 80 code points get a delete after the 20th, 40th, 60th and 80th emoji, at
            // indexes 20, 41, 62 and 83, for 84 cells in all.
            if ((code - FIRST_EMOJI + 1) % perPage == 0) {
                list.add(DELETE);
            }
        }
        // Appends a final delete only when the range does not end on a page boundary. For this
        // range it is already present.
        if (list.get(list.size() - 1) != DELETE) {
            list.add(DELETE);
        }
        return list;
    }

    private RichEditor getEditor() {
        Object activity = getActivity();
        if (activity instanceof GoodsDetailsEditActivity) {
            return ((GoodsDetailsEditActivity) activity).getEt_input_container();
        }
        return null;
    }
}
