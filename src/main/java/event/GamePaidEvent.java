package event;

import com.a3733.gamebox.bean.BeanGame;

/**
 * Posted once a game that must be bought has been paid for, so its pages unlock it.
 */
public class GamePaidEvent {

    public final BeanGame game;

    public GamePaidEvent(BeanGame game) {
        this.game = game;
    }

    public BeanGame getGame() {
        return game;
    }
}
