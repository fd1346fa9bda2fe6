package handler;

/**
 * Receives the clicks of a game item in a data-bound layout; each call carries the id of the game
 * that was clicked. Layouts that bind the whole item use handleClick, which opens the same game.
 */
public interface GameClickHandler {
    void onGameClick(int gameId);

    default void handleClick(int gameId) {
        onGameClick(gameId);
    }
}
