// Stand-in for the MoaiCity account server's sign-in screen and hub, which MoaiCitySDK's
// startAuthenticate and startMoaiCity open. No server here: one tap signs the player in on this
// device, or the player goes back. Either way it returns to the caller's onActivityResult.
package com.selrelin.moaicitysdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoaiCityAccountActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MoaiCitySDK.init(this);
		setTitle(R.string.moaicity_auth_title);

		TextView state = new TextView(this);
		state.setText(MoaiCitySDK.getUser().isLogin() ? R.string.moaicity_auth_toast_login_success
				: R.string.moaicity_join_tip);

		Button signIn = new Button(this);
		signIn.setId(android.R.id.button1);
		signIn.setText(R.string.moaicity_auth_login);
		signIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MoaiCitySDK.signIn();
				setResult(RESULT_OK);
				finish();
			}
		});

		Button back = new Button(this);
		back.setId(android.R.id.button2);
		back.setText(android.R.string.cancel);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(state);
		layout.addView(signIn);
		layout.addView(back);
		setContentView(layout);
	}
}
