/*
 * Click listener with an empty onClick that ignores clicks unless overridden.
 */
package com.selrelin.headerstonehenge.listener;

import android.view.View;

public class BaseClickListener implements View.OnClickListener {
	public BaseClickListener() {
	}

	@Override
	public void onClick(View view) {

	}
}
