package sellerel.xh.com;

import android.app.Activity;
import android.os.Bundle;

import sellerel.xh.com.billing.PayTool;

/**
 * 游戏主界面: the game's activity. The Cocos2d-x engine and the native game
 * that calls PayTool.pay are not part of this project.
 */
public class DuckHuntSuper extends Activity {

    private static Activity act;

    public static Activity getAct() {
        return act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getAct returns null until the first onCreate; each later onCreate replaces it with the
        // newest activity.
        act = this;
        PayTool.init(this);
    }
}
