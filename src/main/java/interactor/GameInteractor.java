package interactor;

/**
 * What a game list does with a chosen game.
 */
public class GameInteractor {
}
