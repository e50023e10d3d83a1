/*
 * Small view helpers: a dp-to-pixel conversion and a TextView log that appends lines.
 */
package com.ht.ad;

import android.content.Context;
import android.widget.TextView;

public class ViewUtil {
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public static int dip2px(Context context, int dipValue) {
		if (context == null) {
			return 0;
		}

		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5, which
		// truncates to 28.
		return (int) (dipValue * scale + 0.5f);
	}

	public static void printLog(TextView textView, String log) {
		if (textView == null) {
			return;
		}
		textView.setText(textView.getText().toString() + log + "\n");
		int offset = textView.getLineCount() * textView.getLineHeight();
		if (offset > textView.getHeight()) {
			textView.scrollTo(0, offset - textView.getHeight());
		}
	}
}
