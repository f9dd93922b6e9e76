/*
 * Builds and immediately shows a custom-styled dialog whose layout holds a title, a message, three
 * buttons, a grid and a text field. The constructor binds every view, then hands the grid, the
 * photo button and the text field to the caller's callback so it can fill them before any setter
 * runs. Afterwards each button setter writes the text, makes the button visible and attaches its
 * listener, and dismiss closes the dialog.
 */
package com.lanrivik.peisong.MyUtils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.R;

public class AlertDialog {

	public getCallBack callBack;
	public Button btnpz;
	public Button btnqd;
	public Button btnqx;

	android.app.AlertDialog dialog;

	Context context;
	TextView titleView;
	TextView messageView;
	LinearLayout buttonLayout;
	public GridView dialogGridView;
	EditText fwmEditText;


	public AlertDialog(Context context, getCallBack getCallBack) {
		callBack = getCallBack;
		this.context = context;
		//自定义样式
		dialog = new android.app.AlertDialog.Builder(context,R.style.NoBackGroundDialog).create();
		// show() comes before setContentView so the custom layout replaces the content installed
		// when the dialog is first shown; the findViewById calls below depend on that layout being
		// in place.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_dingwei);
		titleView = (TextView) window.findViewById(R.id.teDialogSH);
		messageView = (TextView) window.findViewById(R.id.teDialogDZ);
		buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
		btnpz = (Button) window.findViewById(R.id.btnDialogPZ);
		btnqd = (Button) window.findViewById(R.id.btnDialogQD);
		btnqx = (Button) window.findViewById(R.id.btnDialogQx);
		dialogGridView = (GridView) window.findViewById(R.id.gridView_Dialog);
		fwmEditText = (EditText) window.findViewById(R.id.edDialogFWM);
		// Hidden by default; the callback receives this field and may make it visible again.
		fwmEditText.setVisibility(View.GONE);

		// Runs last so the callback sees every bound view; any setter called afterwards acts on a
		// dialog that is already showing.
		getCallBack.getGrigView(dialogGridView, btnpz,fwmEditText);
	}

	/**
	 * dismiss the dialog
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * set the content message
	 *
	 * @param strId
	 */
	public void setMessage(int strId) {
		messageView.setText(strId);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setNegativeButton(String text,
								  View.OnClickListener listener) {
		btnqx.setVisibility(View.VISIBLE);
		btnqx.setText(text);
		btnqx.setOnClickListener(listener);
	}

	public void setPhotoBtn(String text,
								  View.OnClickListener listener) {
		btnpz.setVisibility(View.VISIBLE);
		btnpz.setText(text);
		btnpz.setOnClickListener(listener);
	}

	public void setPositiveButton(String text,
								  View.OnClickListener listener) {
		btnqd.setVisibility(View.VISIBLE);
		btnqd.setText(text);
		btnqd.setOnClickListener(listener);
	}

	/**
	 * set the dialog title
	 *
	 * @param title
	 */
	public void setTitle(int title) {
		titleView.setText(title);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}


	public interface getCallBack {
		void getGrigView(GridView gridView, Button btnPhoto,EditText fwmEditText);
	}
}
