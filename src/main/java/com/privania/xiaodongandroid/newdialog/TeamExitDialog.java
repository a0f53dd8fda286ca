/*
 * Shows a team exit notice over TeamDetailActivity, built from dialog_team_exit in the KeFuDialog
 * style. Outside taps are ignored, and the single konw_click button dismisses the dialog without
 * calling back into the activity.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

/**
 * 球队退出提示
 */
public class TeamExitDialog extends Dialog  implements  View.OnClickListener{

    private TeamDetailActivity activity;
    private TextView konw_click;

    public TeamExitDialog(TeamDetailActivity teamDetailActivity) {
        super(teamDetailActivity, R.style.KeFuDialog);
        activity = teamDetailActivity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_exit);
        setCanceledOnTouchOutside(false);
        iniview();
    }

    private void iniview() {
        konw_click =(TextView)findViewById(R.id.konw_click);
        konw_click.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than konw_click is ignored, because no other view is wired to this
        // listener.
        switch (v.getId()) {
            case R.id.konw_click:
                dismiss();
                break;
        }
    }
}
