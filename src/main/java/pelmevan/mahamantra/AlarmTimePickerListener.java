/*
 * Opens an alarm time picker on each click, starting at the saved alarmHour and alarmMinute and
 * shown under a custom black title. The picked time goes to a WrappedAlarmTimeSetListener, and the
 * dialog's showing goes to an AlarmDialogShowListener; both are given this listener.
 */
package pelmevan.mahamantra;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class AlarmTimePickerListener implements View.OnClickListener {
final settings settings;

  AlarmTimePickerListener(settings owner) {
   settings = owner;
  }

  @Override
  public void onClick(View v){
     	// The 12:00 start is replaced on the next line, and false asks for the 12-hour clock
     	// display.
     	TimePickerDialog tmd=new TimePickerDialog(settings, new WrappedAlarmTimeSetListener(this),12,0,false);
     	tmd.updateTime(settings.alarmHour,settings.alarmMinute);
     	tmd.setOnShowListener
		(
		new AlarmDialogShowListener(this,tmd)
		);
      TextView tvTitle = new TextView(settings.context);
 		tvTitle.setText("Set Alarm Time");
 		tvTitle.setBackgroundColor(Color.BLACK);
 		// Padding is in pixels, while setTextSize with one argument uses scaled pixels.
 		tvTitle.setPadding(10, 20, 10, 20);
 		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setTextColor(Color.WHITE);
 		tvTitle.setTextSize(25);
 		tmd.setCustomTitle(tvTitle);
 		tmd.show();
  }
}
