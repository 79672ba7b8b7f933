/*
 * A list adapter that shows each integer item as an emoji character in a reused row, except for
 * one sentinel value, which is shown as a delete icon.
 */
package com.renrolix.sell.view.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrolix.sell.R;

import java.util.List;

public class EmoJiAdapter extends ArrayAdapter<Integer> {
	private int type = 0;
	Context context;

	public EmoJiAdapter(int type,Context context, int textViewResourceId,
			List<Integer> objects) {
		super(context, textViewResourceId, objects);
		this.type = type;
		this.context = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_row_emoji,
					null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.tv_emoji);
		// 值为999999的项显示为删除图标
		if (getItem(position) == 999999) {
			// Rows are recycled, so each branch resets what the other branch sets: the text is
			// cleared here and the drawable is cleared below.
			textView.setText("");
			textView.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.compose_emotion_delete_highlighted), null, null);
		}  else {
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			String fileName = getEmojiStringByUnicode(getItem(position));
			textView.setText(fileName);
		}
		return convertView;
	}

	/** * 将unicode码点转换为emoji字符串 */
	public String getEmojiStringByUnicode(int unicode) {
		// Character.toChars yields two chars for code points above 0xFFFF, so 0x1F600 becomes a
		// surrogate pair. It throws IllegalArgumentException for invalid code points.
		return new String(Character.toChars(unicode));
	}

}
