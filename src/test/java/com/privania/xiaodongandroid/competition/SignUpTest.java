/*
 * Drives the competition sign-up screens from start to finish in Robolectric tests. Each test
 * seeds users and teams, logs one of them in and opens a screen with the extras it reads. It then
 * taps through the screen and checks the rows the store holds and the activity the screen starts
 * next. The team test chains the sign-up, duty and apply-details screens and ends on the match
 * details screen. The personal and team form tests submit once, then reopen the same form with the
 * saved sign-up under "MatchSignvo" to change it. Every asynchronous load is awaited before its
 * views are read, so no check runs against an empty list.
 */
package com.privania.xiaodongandroid.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.apply.CompetitionApplyDetailsActivity;
import com.privania.xiaodongandroid.competition.apply.OneApplActivity;
import com.privania.xiaodongandroid.webview.ReliefWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.match.CMatchSignupInfoVO;
import privania.vo.base.match.CMatchVO;

/** Signing up: a team with chosen members, the personal and team forms with their order, the sign-up details. */
public class SignUpTest extends CompetitionTestCase {

	/**
	 * Builds an explicit intent against the Robolectric application, so buildActivity hands the
	 * screen the extras it reads when it is created.
	 */
	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/**
	 * Delegates to MatchDetailsTest, so every competition test reads a TextView's text the same
	 * way.
	 */
	private static String text(android.app.Activity activity, int id) {
		return MatchDetailsTest.text(activity, id);
	}

	@Test
	public void teamSignsUpWithTheMembersChosenWhoAreInvited() {
		// User 1 is the device's own account. The userId 2 assertion further down shows that the
		// sign-up is kept under the logged-in user instead.
		user(1, "本机");
		JsonObject me = user(2, "小明");
		user(3, "小红");
		user(4, "小刚");
		logIn(me);
		// The team has three members: the captain plus users 3 and 4. That is why the member list
		// below waits for exactly three rows.
		team("燕园队", me, store().find("user", "userId", 3), store().find("user", "userId", 4));
		// minNum 2 and maxNum 3 bound how many members may be chosen. matchType "1" keeps this
		// team on offer, while the next test's "2" hides it.
		ActivityController<CompetitionSingUpActivity> screen = Robolectric.buildActivity(CompetitionSingUpActivity.class,
				intent(CompetitionSingUpActivity.class).putExtra("matchId", 1).putExtra("minNum", 2).putExtra("maxNum", 3)
						.putExtra("matchName", "北大校园篮球联赛").putExtra("matchType", "1")).setup();
		CompetitionSingUpActivity signUp = screen.get();
		ViewGroup members = signUp.findViewById(R.id.competition_singup_person_list);
		// Member rows arrive asynchronously. Clicking before all three children exist would hit
		// the wrong row or none.
		await(() -> members.getChildCount() == 3);
		// The captain is preselected, so checklsit starts at one entry.
		assertEquals("the captain is chosen", 1, signUp.checklsit.size());
		View ok = signUp.findViewById(R.id.competition_singup_ok);
		// Ticking row 1 makes two chosen members, which meets minNum 2. OK still stays disabled
		// because the duty statement has not been agreed.
		members.getChildAt(1).findViewById(R.id.myfriend_check_state).performClick();
		assertEquals(2, signUp.checklsit.size());
		assertFalse("the duty is not signed yet", ok.isEnabled());

		// The duty link starts CompetitionApplyDutyActivity. follow builds that screen from the
		// started intent, so its agree button can be pressed.
		signUp.findViewById(R.id.competition_apply_duty_tv).performClick();
		CompetitionApplyDutyActivity duty = MatchDetailsTest.follow(CompetitionApplyDutyActivity.class, shadowOf(signUp).getNextStartedActivity());
		duty.findViewById(R.id.competition_apply_duty_agree).performClick();
		assertTrue(duty.isFinishing());
		// The pause and resume let the sign-up screen pick up the agreement made on the duty
		// screen. OK is only enabled after this.
		screen.pause().resume();
		assertTrue(ok.isEnabled());
		ok.performClick();
		// Submitting is asynchronous. Waiting for the screen to finish makes sure the sign-up row
		// exists before the store is read.
		await(signUp::isFinishing);
		assertEquals(CompetitionSingUpSuccessActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, store().table("matchSignUp").size());
		assertEquals("kept under the account logged in, not the device's", 2,
				store().table("matchSignUp").get(0).get("userId").getAsInt());
		// The only invitation goes to user 3, the member ticked at row 1. User 4 stayed unchosen
		// and gets none, which the count of one below checks. The message carries msgType "5" and
		// the sender's nickname.
		JsonObject invitation = store().table("message").get(0);
		assertEquals(3, invitation.get("receiveId").getAsInt());
		assertEquals("5", invitation.get("msgType").getAsString());
		assertEquals("小明", invitation.get("name").getAsString());
		assertEquals(1, store().table("message").size());

		// The details screen reads the sign-up of match 1 back. Its two player rows are the
		// captain and the one invited member, whose state reads "未确认" (not confirmed) until they
		// answer.
		CompetitionApplyDetailsActivity apply = Robolectric.buildActivity(CompetitionApplyDetailsActivity.class,
				intent(CompetitionApplyDetailsActivity.class).putExtra("matchId", 1).putExtra("minNum", 2).putExtra("maxNum", 3)
						.putExtra("isAbort", false)).setup().get();
		ViewGroup players = apply.findViewById(R.id.competition_apply_persion_listview);
		await(() -> players.getChildCount() == 2);
		assertEquals("燕园队", text(apply, R.id.team_name));
		assertEquals("未确认", ((TextView) players.getChildAt(1).findViewById(R.id.team_persion_static)).getText().toString());
		// The creator's section shows because the logged-in user is the team's captain.
		assertEquals(View.VISIBLE, apply.findViewById(R.id.competition_apply_is_createor).getVisibility());

		// After a team sign-up, the match details button reads "已报名" (signed up).
		assertEquals("已报名", text(MatchDetailsTest.open(1), R.id.competition_details_will_baoming));
	}

	@Test
	public void teamsOfAnotherSportLeaveTheCreateTeamChoice() {
		user(1, "本机");
		JsonObject me = user(2, "小明");
		logIn(me);
		team("燕园队", me);
		CompetitionSingUpActivity signUp = Robolectric.buildActivity(CompetitionSingUpActivity.class,
				intent(CompetitionSingUpActivity.class).putExtra("matchId", 1).putExtra("minNum", 2).putExtra("maxNum", 3)
						.putExtra("matchName", "北大校园足球赛").putExtra("matchType", "2")).setup().get();
		// With matchType "2" the logged-in user's team is not offered, so the create-team choice
		// shows and the team layout is gone. The await is needed because both visibilities change
		// only after the load.
		await(() -> signUp.findViewById(R.id.competition_baoming_create_team_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, signUp.findViewById(R.id.team_layout).getVisibility());
	}

	/**
	 * Opens the field's picker dialog, then builds the row at the option index straight from the
	 * dialog list's adapter and clicks its text view. This makes the pick go through the row's own
	 * click handling.
	 */
	private static void choose(android.app.Activity activity, int field, int option) {
		activity.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView options = dialog.findViewById(R.id.dialog_string_lv);
		options.getAdapter().getView(option, null, options).findViewById(R.id.dialog_competition_apply_item_tv).performClick();
	}

	/**
	 * The id 1 ties the forms' sign-ups to the match that MatchDetailsTest.open(1) shows. The
	 * order screen shows the name.
	 */
	private static CMatchVO match() {
		CMatchVO match = new CMatchVO();
		match.setId(1);
		match.setMatchName("北大校园篮球联赛");
		return match;
	}

	@Test
	public void personalFormMakesAnUnpaidOrderAndCanBeChanged() {
		user(1, "本机");
		logIn(user(2, "小明"));
		OneApplActivity form = Robolectric.buildActivity(OneApplActivity.class, intent(OneApplActivity.class).putExtra("macth", match())).setup().get();
		// The fee "￥200.0元" is shown once the form has loaded. Submitting earlier would test an
		// unready form.
		await(() -> text(form, R.id.macth_one_apply_money_all).equals("￥200.0元"));
		// Submitting before the agreement is in place is refused with the toast "请同意协议".
		form.findViewById(R.id.submit_competition_apply).performClick();
		assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.baoming_relief_delcare_textview).performClick();
		assertEquals(ReliefWeb.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		((EditText) form.findViewById(R.id.apply_one_name)).setText("王小明");
		// Sex option 1 is saved as gender "1" and shows as "男" when the sign-up is reopened for a
		// change.
		choose(form, R.id.apply_one_sex, 1);
		((EditText) form.findViewById(R.id.apply_one_phone)).setText("13912345678");
		// Card-type option 0 is saved as certificateType "ZJLX_0001".
		choose(form, R.id.apply_one_card_type, 0);
		// This time the refusal names the missing certificate number, so the agreement check no
		// longer stops the submit.
		form.findViewById(R.id.submit_competition_apply).performClick();
		assertEquals("必须填写证件号", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.apply_one_card_number)).setText("110101200001010011");
		choose(form, R.id.apply_one_project, 0);
		((EditText) form.findViewById(R.id.apply_one_more_user)).setText("王父");
		((EditText) form.findViewById(R.id.apply_one_more_phone)).setText("13912345679");
		form.findViewById(R.id.submit_competition_apply).performClick();
		await(form::isFinishing);
		JsonObject signUp = store().table("matchSignUp").get(0);
		assertEquals(2, signUp.get("userId").getAsInt());
		assertEquals("1", signUp.get("gender").getAsString());
		assertEquals("ZJLX_0001", signUp.get("certificateType").getAsString());
		// A personal sign-up creates exactly one order row.
		assertEquals(1, store().table("order").size());
		assertEquals("only a team sign-up has details to open", "我要报名", text(MatchDetailsTest.open(1), R.id.competition_details_will_baoming));

		// The form starts ActivityOrderSubmit once it has submitted. follow opens that screen,
		// which shows the match name and the same fee.
		ActivityOrderSubmit order = MatchDetailsTest.follow(ActivityOrderSubmit.class, shadowOf(form).getNextStartedActivity());
		assertEquals("北大校园篮球联赛", text(order, R.id.order_submit_name));
		assertEquals("￥200.0元", text(order, R.id.order_submit_money));
		// Paying does not complete in the test. It ends on the toast "支付未完成", and the order status
		// stays "待支付".
		order.findViewById(R.id.order_submit_pay).performClick();
		await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("待支付", text(order, R.id.order_submit_status));

		// The details screen is opened by the stored row's id and shows the name typed into the
		// form.
		SignUpDetailsActivity details = Robolectric.buildActivity(SignUpDetailsActivity.class,
				intent(SignUpDetailsActivity.class).putExtra("id", signUp.get("id").getAsInt())).setup().get();
		await(() -> text(details, R.id.sign_up_details_name).equals("王小明"));
		assertEquals("个人报名", text(details, R.id.sign_up_details_type));

		// Gson turns the stored row into the CMatchSignupInfoVO that the form receives under
		// "MatchSignvo" to open in change mode.
		CMatchSignupInfoVO saved = new com.google.gson.Gson().fromJson(signUp, CMatchSignupInfoVO.class);
		OneApplActivity change = Robolectric.buildActivity(OneApplActivity.class,
				intent(OneApplActivity.class).putExtra("macth", match()).putExtra("MatchSignvo", saved)).setup().get();
		// The sex field is filled from the saved gender, so waiting for "男" shows the prefill has
		// finished.
		await(() -> text(change, R.id.apply_one_sex).equals("男"));
		assertEquals("王小明", ((EditText) change.findViewById(R.id.apply_one_name)).getText().toString());
		((EditText) change.findViewById(R.id.apply_one_name)).setText("王大明");
		change.findViewById(R.id.baoming_order_agree_iamgeview).performClick();
		change.findViewById(R.id.submit_competition_apply).performClick();
		await(change::isFinishing);
		assertEquals("王大明", store().table("matchSignUp").get(0).get("userName").getAsString());
		// Counting orders by signUpId shows the change updated the sign-up without adding a second
		// order for it.
		assertEquals("a change keeps the one order of the sign-up", 1,
				store().select("order", o -> o.has("signUpId") && o.get("signUpId").equals(signUp.get("id"))).size());
	}

	@Test
	public void teamFormSignsUpOneOfMyTeamsAndIsChangedAsItStands() {
		user(1, "本机");
		JsonObject me = user(2, "小明");
		logIn(me);
		int teamId = team("燕园队", me);
		// The form lists the logged-in user's teams; the one seeded team is the only row.
		GroupSignUpActivity form = Robolectric.buildActivity(GroupSignUpActivity.class, intent(GroupSignUpActivity.class).putExtra("macth", match())).setup().get();
		ListView teams = form.findViewById(R.id.group_sign_team_list);
		// The team list and the fee both arrive asynchronously. The test waits for one team and a
		// non-empty fee before submitting.
		await(() -> teams.getAdapter() != null && teams.getAdapter().getCount() == 1 && text(form, R.id.group_sign_money).length() > 0);
		form.findViewById(R.id.group_sign_submit).performClick();
		// Submitting with no team checked is refused with "请选择参赛球队".
		assertEquals("请选择参赛球队", ShadowToast.getTextOfLatestToast());
		// setItemChecked marks the team the way the list's choice mode records a tap.
		teams.setItemChecked(0, true);
		// Project option 1 is saved as groupType "ZB_0002".
		choose(form, R.id.group_sign_project, 1);
		((EditText) form.findViewById(R.id.group_sign_leader)).setText("王老师");
		((EditText) form.findViewById(R.id.group_sign_leader_phone)).setText("13912345678");
		((EditText) form.findViewById(R.id.group_sign_member_num)).setText("8");
		form.findViewById(R.id.group_sign_submit).performClick();
		await(form::isFinishing);
		JsonObject signUp = store().table("matchSignUp").get(0);
		assertEquals(teamId, signUp.get("teamId").getAsInt());
		assertEquals("ZB_0002", signUp.get("groupType").getAsString());
		// Like the personal form, a team sign-up goes on to ActivityOrderSubmit.
		assertEquals(ActivityOrderSubmit.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

		CMatchSignupInfoVO saved = new com.google.gson.Gson().fromJson(signUp, CMatchSignupInfoVO.class);
		GroupSignUpActivity change = Robolectric.buildActivity(GroupSignUpActivity.class,
				intent(GroupSignUpActivity.class).putExtra("macth", match()).putExtra("MatchSignvo", saved)).setup().get();
		ListView myTeams = change.findViewById(R.id.group_sign_team_list);
		await(() -> myTeams.getAdapter() != null && text(change, R.id.group_sign_project).length() > 0);
		// In change mode the saved team is checked again at position 0, and the member count is
		// refilled with "8".
		assertEquals(0, myTeams.getCheckedItemPosition());
		assertEquals("8", ((EditText) change.findViewById(R.id.group_sign_member_num)).getText().toString());
		((EditText) change.findViewById(R.id.group_sign_leader)).setText("李老师");
		change.findViewById(R.id.group_sign_submit).performClick();
		await(change::isFinishing);
		// A change ends on its own toast "修改报名成功！订单生成！".
		assertEquals("修改报名成功！订单生成！", ShadowToast.getTextOfLatestToast());
		JsonObject changed = store().table("matchSignUp").get(0);
		assertEquals("李老师", changed.get("leaderName").getAsString());
		// Only the leader changes. The team stays the one first signed up.
		assertEquals(teamId, changed.get("teamId").getAsInt());
	}

	@Test
	public void bindsAPhoneNumberWithItsCode() {
		// The logged-in user's stored mobile is 13800000001, as the assertion further down shows.
		JsonObject me = user(1, "小明");
		user(2, "小红");
		logIn(me);
		PhoneBangChange bind = Robolectric.buildActivity(PhoneBangChange.class).setup().get();
		EditText mobile = bind.findViewById(R.id.phone_bang_mobile);
		// Typing a number already held in the store is refused at once with "该手机号已被注册", without
		// pressing any button.
		mobile.setText("13800000002");
		await(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
		mobile.setText("13911112222");
		bind.findViewById(R.id.phone_bang_get_code).performClick();
		// The code request is asynchronous. The test waits until the store holds a code for the
		// number before typing it.
		await(() -> store().code("13911112222") != null);
		((EditText) bind.findViewById(R.id.phone_bang_code)).setText("x" + store().code("13911112222"));
		bind.findViewById(R.id.phone_bang_submit).performClick();
		// the screen says bound whatever the server answers (its manager passes on every reply)
		await(() -> "手机绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the wrong code the account keeps its old number, whatever the toast said.
		assertEquals("a wrong code binds nothing", "13800000001", me.get("mobile").getAsString());
		((EditText) bind.findViewById(R.id.phone_bang_code)).setText(store().code("13911112222"));
		bind.findViewById(R.id.phone_bang_submit).performClick();
		// With the right code the logged-in user's row takes the new number.
		await(() -> "13911112222".equals(me.get("mobile").getAsString()));
	}
}
