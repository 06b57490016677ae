/*
 * Runs a checkers match between the human (player 0, pieces 0 and 1) and CheckersAi (player 1,
 * pieces 2 and 3) on a grid of ImageViews that mirrors match.board cell for cell. A tap reaches
 * selectCell, which checks the move, applies it to the board and animates it;
 * VsComputerJumpAnimationListener then either offers another jump or passes the turn and schedules
 * makeComputerMove. The computer's move is applied the same way and finished by
 * CaptureAnimationListener, which chains captures before advanceTurn. refreshBoard redraws after
 * each step and detects the end, while animating, jumpInProgress and selectedCell gate input
 * between these callbacks.
 */
package screens;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import in.webpuzzle.checkers.R;

import app.game.BoardState;
import app.game.TaggedIndex;
import app.util.AdUtils;
import app.util.DialogHelper;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.ArrayList;
import java.util.List;

public class VsComputerFragment extends Fragment {

    private com.google.android.gms.ads.AdView adView;

    /**
     * Board values are negative for empty, 0 blue man, 1 blue king, 2 red man and 3 red king;
     * value / 2 gives the owner and an odd value marks a king. Status 1 follows a move and 2 marks
     * a finished match.
     */
    BoardState match;
    CheckersAi ai;
    /**
     * Turn label and icon, indexed by match.playerIndex: entry 0 for the human, entry 1 for the
     * computer.
     */
    ArrayList<TaggedIndex> turnInfos = new ArrayList<>();
    /**
     * searchDepth is handed to ai.choosePiece; level keeps the raw mode and sets the score and
     * achievement in onMatchEnded.
     */
    int searchDepth;
    int level;
    /**
     * Tile views in row-major order, so cells.get(i) shows match.board[i].
     */
    List cells;
    int blackTileRes, whiteTileRes;
    Drawable blueDrawable, redDrawable, blueKingDrawable, redKingDrawable;
    /**
     * selectedCell is -1 when nothing is selected; pendingJumpCell keeps the landing cell while
     * the additional-jump dialog is open.
     */
    int selectedCell, pendingJumpCell;
    public final boolean enabled = true;
    /**
     * Set while the human may continue a capture; selectCell then refuses new selections and any
     * move shorter than two rows.
     */
    boolean jumpInProgress;
    /**
     * True from the start of a move animation until its listener runs; selectCell ignores taps
     * meanwhile.
     */
    boolean animating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.activity_single_player, container, false);

        // Created first because the refreshBoard call at the end of this method uses ai.hasMove.
        ai = new CheckersAi();

        turnInfos.add(new TaggedIndex("Your Turn", R.drawable.action_blue));
        turnInfos.add(new TaggedIndex("Computer Turn", R.drawable.action_red));

        // Must run before the grid is built, since the grid's size comes from match.rowCount and
        // match.colCount.
        restoreMatch();

        cells = new ArrayList();
        blueDrawable = getResources().getDrawable(R.drawable.blue);
        redDrawable = getResources().getDrawable(R.drawable.red);
        blueKingDrawable = getResources().getDrawable(R.drawable.blue_king);
        redKingDrawable = getResources().getDrawable(R.drawable.red_king);
        blackTileRes = R.drawable.tile_black_selector;
        whiteTileRes = R.drawable.tile_white_selector;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int boarderWidth = AdUtils.dpToPx(2, getActivity());
        // Tiles share the screen width minus a border on each side, capped at 120 px; for instance
        // a 720 px width with 4 px borders and 8 columns gives (720 - 8) / 8 = 89 px.
        int widthPixels = displayMetrics.widthPixels - boarderWidth * 2;
        int cellSize = widthPixels / match.colCount;
        if (cellSize > 120) {
            cellSize = 120;
        }

        final RelativeLayout boardLayout = (RelativeLayout) rootView.findViewById(R.id.boardLayout);
        boardLayout.setPadding(boarderWidth, boarderWidth, boarderWidth, boarderWidth);

        final View boardView = new View(getActivity());
        boardView.setLayoutParams(new LinearLayout.LayoutParams(cellSize * match.rowCount, cellSize * match.colCount));
        boardView.setBackgroundColor(getResources().getColor(R.color.board_silver));
        boardLayout.addView(boardView);

        for (int i = 0; i < match.rowCount; i++) {
            for (int j = 0; j < match.colCount; j++) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                layoutParams.leftMargin = j * cellSize;
                layoutParams.topMargin = i * cellSize;

                final ImageView tile = new ImageView(getActivity());
                tile.setLayoutParams(layoutParams);
                boardLayout.addView(tile);
                // The tag holds the board index, e.g. row 2, column 4 with 8 columns gives 20;
                // CellClickListener parses it back.
                tile.setTag(String.valueOf((i * match.colCount + j)));

                cells.add(tile);

                // Only tiles whose row plus column is even take taps; these are the squares
                // toBoardIndex reaches.
                if ((i + j) % 2 == 0) {
                    tile.setBackgroundResource(whiteTileRes);
                    // cellClickListener is a field initializer further down, but all field
                    // initializers run at construction, so it is already set here.
                    tile.setOnClickListener(cellClickListener);
                } else {
                    tile.setBackgroundResource(blackTileRes);
                }
            }
        }

        adView = (com.google.android.gms.ads.AdView) rootView.findViewById(R.id.adView);
        adView.loadAd(AdUtils.createAdRequest(getActivity()));

        // Besides drawing, this may end a restored match whose side to move has no pieces or no
        // moves left.
        refreshBoard();

        GameScreen.instance.setActionBarSubtitle(getString(R.string.vsComputer));

        return rootView;
    }

    /**
     * Mode 0, 1 and 2 map to depth 2, 4 and 8, as in startNewMatch. Any other mode leaves
     * searchDepth unchanged. Without a saved match a fresh board is used.
     */
    void restoreMatch() {
        int index = App.prefs.getInt("SELECTED_MODE", 0);
        level = index;

        if (index == 0) {
            searchDepth = 2;
        } else if (index == 1) {
            searchDepth = 4;
        } else if (index == 2) {
            searchDepth = 8;
        }

        selectedCell = -1;

        // The saved JSON is written by advanceTurn and onMatchEnded, so a restored match resumes
        // from the last saved turn.
        String jsonStr = App.prefs.getString("COMPUTER_MATCH", null);

        if (jsonStr == null) {
            match = new BoardState();
        } else {
            match = new BoardState(jsonStr);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enabled is always true, so the menu with the restart action is always shown.
        setHasOptionsMenu(enabled);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.single_player_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_restart:
                // VsComputerRestartClickListener never reads the view, so null is passed.
                restartListener.onClick(null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    View.OnClickListener restartListener = new VsComputerRestartClickListener(this);

    /**
     * firstTurnListener answers the first-turn prompt of startNewMatch; playAgainListener answers
     * the prompt of showPlayAgainDialog.
     */
    DialogInterface.OnClickListener firstTurnListener = new ComputerFirstListener(this);
    DialogInterface.OnClickListener playAgainListener = new RetryMatchListener(this);

    /**
     * Reads the mode the same way as restoreMatch but always starts from a fresh board; the saved
     * match stays in prefs until the next save overwrites it.
     */
    void startNewMatch() {
        int index = App.prefs.getInt("SELECTED_MODE", 0);
        level = index;

        if (index == 0) {
            searchDepth = 2;
        } else if (index == 1) {
            searchDepth = 4;
        } else if (index == 2) {
            searchDepth = 8;
        }

        selectedCell = -1;
        match = new BoardState();
        // Draws the fresh board before the first-turn dialog; the computer moves first only if
        // firstTurnListener runs.
        refreshBoard();

        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showConfirm(getActivity(), "Turn", "Do you want to take first turn?", "NO", "YES", firstTurnListener);

        GameScreen.instance.showAdIfDue();
    }

    void showPlayAgainDialog() {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showConfirm(getActivity(), match.getResult(), "Do you want to play again?", "YES", "NO", playAgainListener);
    }

    /**
     * Draws every cell from match.board and clears every highlight, then, unless the match is
     * already finished, decides whether it has just ended; it also sets the title. A finished
     * match does not reach onMatchEnded again.
     */
    void refreshBoard() {
        int total = match.colCount * match.rowCount;

        for (int i = 0; i < total; i++) {
            ImageView imageView = ((ImageView) cells.get(i));
            int piece = match.board[i];

            if (piece < 0) {
                imageView.setImageDrawable(null);
            } else if (piece == 0) {
                imageView.setImageDrawable(blueDrawable);
            } else if (piece == 1) {
                imageView.setImageDrawable(blueKingDrawable);
            } else if (piece == 2) {
                imageView.setImageDrawable(redDrawable);
            } else if (piece == 3) {
                imageView.setImageDrawable(redKingDrawable);
            }

            ((ImageView) cells.get(i)).setSelected(false);
        }

        // status 2 marks a finished match
        if (match.getStatus() != 2) {
            // A side loses when it has no piece left; value / 2 is 0 for the human's pieces and 1
            // for the computer's.
            boolean loseFlag0 = true;
            boolean loseFlag1 = true;

            for (int i = 0; i < total; i++) {
                if (match.board[i] < 0) {
                    continue;
                }

                if (match.board[i] / 2 == 0) {
                    loseFlag0 = false;
                } else {
                    loseFlag1 = false;
                }
            }

            // Only the side to move is tested for a legal move, through ai.hasMove with true for
            // the human; a side that still has pieces but cannot move also loses.
            if (match.playerIndex == 0) {
                if (!ai.hasMove(match.board, true)) {
                    loseFlag0 = true;
                }
            } else {
                if (!ai.hasMove(match.board, false)) {
                    loseFlag1 = true;
                }
            }

            // The human's loss is tested first, so if both flags hold the result is a computer
            // win.
            if (loseFlag0) {
                match.setStatus(2);
                match.setResult("Computer Won");
                onMatchEnded();
            } else if (loseFlag1) {
                match.setStatus(2);
                match.setResult("You Won");
                onMatchEnded();
            }
        }

        if (match.getStatus() == 2) {
            GameScreen.instance.setTitle(match.getResult());
        } else {
            TaggedIndex turnInfo = turnInfos.get(match.playerIndex);
            GameScreen.instance.setTitle(turnInfo.label);
            GameScreen.instance.setActionBarIcon(turnInfo.index);
        }
    }

    /**
     * makeComputerMove runs 100 ms later from the calling thread's message queue, not inside the
     * current callback.
     */
    void scheduleComputerMove() {
        Handler handler = new Handler();
        handler.postDelayed(new ComputerMoveRunnable(this), 100);
    }

    void makeComputerMove() {
        // A finished match gets no computer move, even if one was already scheduled.
        if (match.getStatus() == 2) {
            return;
        }

        match.setStatus(1);
        // choosePiece returns the chosen piece's square in the AI's compact numbering, and the
        // move is then taken from that square's list at position ai.bestMove; a negative result
        // leaves the board and the turn unchanged.
        int moveIndex = ai.choosePiece(match.board, searchDepth);
        int piece;

        if (moveIndex >= 0) {
            int cellIndex = toBoardIndex(moveIndex);
            piece = match.board[cellIndex];

            ArrayList<Move> moves = (ArrayList<Move>) ai.squares[moveIndex].moves.get(piece - 1);
            Move selectedMove = moves.get(ai.bestMove);

            // Move type 1 is a plain step that lands on pos0; any other type goes to capturePiece,
            // where pos0 is the captured square and pos1 the landing.
            if (selectedMove.moveType == 1) {
                int neighgbour = selectedMove.pos0;
                int nIndex = toBoardIndex(neighgbour);

                // A landing index outside minRow..maxRow is an edge row, so the piece
                // arrives as a red king (3).
                if (neighgbour < ai.minRow || neighgbour > ai.maxRow) {
                    match.board[nIndex] = 3;
                } else {
                    match.board[nIndex] = match.board[cellIndex];
                }

                // The origin is cleared only after its value was copied to the landing cell, or
                // the landing would receive -1.
                match.board[cellIndex] = -1;

                // Row and column offsets drive the animation; with 8 columns, cell 10 (row 1, col
                // 2) to cell 19 (row 2, col 3) gives 1 and 1.
                int oldY = cellIndex / match.colCount;
                int oldX = cellIndex % match.colCount;

                int newY = nIndex / match.colCount;
                int newX = nIndex % match.colCount;

                // The null move tells CaptureAnimationListener there is nothing to chain, so it
                // only passes the turn.
                animateCapture(null, (View) cells.get(cellIndex), newY - oldY, newX - oldX);
            } else {
                capturePiece(cellIndex, selectedMove);
            }
        }
    }

    /**
     * Cycles the turn, 0 to 1 and back with two players, and saves the match after every change.
     */
    void advanceTurn() {
        match.playerIndex++;
        match.playerIndex = match.playerIndex % match.playerCount;
        App.setString("COMPUTER_MATCH", match.toJson());
    }

    /**
     * move.pos0 is the captured square and move.pos1 the landing square, both in compact
     * numbering. The board is updated before the old view is animated.
     */
    void capturePiece(int cellIndex, Move move) {
        int neighbour = move.pos1;

        int cellIndex2 = toBoardIndex(neighbour);
        int target = move.pos0;
        int targetIndex = toBoardIndex(target);

        // Uses the same promotion rule as makeComputerMove: a landing outside minRow..maxRow makes
        // the piece a red king.
        if (neighbour < ai.minRow || neighbour > ai.maxRow) {
            match.board[cellIndex2] = 3;
        } else {
            match.board[cellIndex2] = match.board[cellIndex];
        }

        // The origin and the captured square are cleared only after the landing square took the
        // origin's value.
        match.board[cellIndex] = -1;
        match.board[targetIndex] = -1;
        int oldY = cellIndex / match.colCount;
        int oldX = cellIndex % match.colCount;

        int newY = cellIndex2 / match.colCount;
        int newX = cellIndex2 % match.colCount;

        // Passing the move lets CaptureAnimationListener look for a further jump from move.pos1.
        animateCapture(move, (View) cells.get(cellIndex), newY - oldY, newX - oldX);
    }

    private void onMatchEnded() {
        App.setString("COMPUTER_MATCH", match.toJson());

        // Only a human win scores, earning 5 * (level + 1) points: 5 at level 0 and 15 at level 2.
        if (match.getResult().equalsIgnoreCase(getString(R.string.match_result_you))) {
            long delta = 5 * (level + 1);
            GameScreen.instance.addScore(getString(R.string.leaderboard_top_players), delta);

            if (level == 0) {
                GameScreen.instance.incrementAchievement(getString(R.string.achievement_novice));
            } else if (level == 1) {
                GameScreen.instance.incrementAchievement(getString(R.string.achievement_expert));
            } else if (level == 2) {
                GameScreen.instance.incrementAchievement(getString(R.string.achievement_master));
            }
        }

        // The play-again prompt is posted to run 100 ms later rather than shown from inside
        // refreshBoard.
        final Handler h = new Handler();
        h.postDelayed(new PlayAgainPromptRunnable(this), 100);
    }

    @Override
    public void onDestroy() {
        // adView is null if onCreateView never ran.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    View.OnClickListener cellClickListener = new CellClickListener(this);

    /**
     * The match that a turn notification opened the app with (GameScreen's "turn_based_match"
     * extra), or null.
     */
    static TurnBasedMatch getPendingMatch() {
        return GameScreen.instance.getIntent().getParcelableExtra("turn_based_match");
    }

    void selectCell(int newCell) {
        if (match.getStatus() == 2 || animating) {
            return;
        }

        int piece = match.board[newCell];

        if (piece < 0) {
            // With nothing selected, a tap on an empty tile does nothing.
            if (selectedCell < 0) {
                return;
            }

            int oldY = selectedCell / match.colCount;
            int oldX = selectedCell % match.colCount;

            int newY = newCell / match.colCount;
            int newX = newCell % match.colCount;

            int deltaY = newY - oldY;
            int deltaX = newX - oldX;
            int kind;
            int absDeltaY = Math.abs(deltaY);

            if (jumpInProgress && absDeltaY < 2) {
                return;
            }

            // Only diagonal moves of one or two rows pass these checks.
            if (Math.abs(deltaY) != Math.abs(deltaX)) {
                return;
            }

            if (absDeltaY > 2) {
                return;
            }

            // Kings move both ways; a man of player 0 must move up (deltaY negative) and a man of
            // player 1 down.
            boolean queen = match.board[selectedCell] % 2 != 0;

            if (!queen) {
                if (match.playerIndex == 0) {
                    if (deltaY > 0) {
                        return;
                    }
                } else {
                    if (deltaY < 0) {
                        return;
                    }
                }
            }

            int oldCellPiece = match.board[selectedCell];

            if (absDeltaY == 2) {
                // deltaY / absDeltaY is +1 or -1, which gives the jumped cell; from (5,2) to (3,4)
                // it is (4,3). That cell must hold an opponent piece.
                int middleY = oldY + deltaY / absDeltaY;
                int middleX = oldX + deltaX / absDeltaY;
                int middleCell = middleY * match.colCount + middleX;

                if (match.board[middleCell] < 0 || match.playerIndex == match.board[middleCell] / 2) {
                    return;
                }

                match.board[middleCell] = -1;
                // kind carries the landing cell for a jump and -1 for a step; the animation
                // listener passes it to canJumpAgain, which returns false for -1.
                kind = newCell;
            } else {
                kind = -1;
            }

            match.board[selectedCell] = -1;

            // Reaching the first or last row crowns the piece as the mover's king, playerIndex * 2
            // + 1, so 1 or 3.
            if (newY == 0 || newY == match.rowCount - 1) {
                match.board[newCell] = match.playerIndex * 2 + 1;
            } else {
                match.board[newCell] = oldCellPiece;
            }

            // Status 1 makes the restart action ask for confirmation.
            match.setStatus(1);

            // The board already holds the result; the old view slides over, and the listener's
            // refreshBoard then redraws every cell in place.
            animateMove(kind, (View) cells.get(selectedCell), deltaY, deltaX);

            selectedCell = -1;
        } else if (piece / 2 == match.playerIndex && !jumpInProgress) {
            if (selectedCell >= 0) {
                ((ImageView) cells.get(selectedCell)).setSelected(false);
            }

            selectedCell = newCell;
            ((ImageView) cells.get(selectedCell)).setSelected(true);
        }
    }

    /**
     * Slides the piece's old view by the given cell offsets for 400 ms; fillAfter is false, so the
     * view snaps back and the redraw shows the new board. Tiles are square, so the cell height
     * serves both axes.
     */
    void animateMove(int kind, View cell, int deltaY, int deltaX) {
        cell.setSelected(false);
        animating = true;

        TranslateAnimation translateAnimation;
        // With 120 px tiles, deltaX -1 and deltaY -1 move the view 120 px left and 120 px up.
        translateAnimation = new TranslateAnimation(0f, cell.getHeight() * deltaX, 0f, cell.getHeight() * deltaY);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(false);

        cell.startAnimation(translateAnimation);
        cell.bringToFront();
        translateAnimation.setAnimationListener(new VsComputerJumpAnimationListener(this, kind));
    }

    /**
     * Plays the same slide for the computer's move and hands the end to CaptureAnimationListener;
     * unlike animateMove it leaves the view's selection state alone.
     */
    void animateCapture(Move newMove, View cell, int deltaY, int deltaX) {
        animating = true;

        TranslateAnimation translateAnimation;
        translateAnimation = new TranslateAnimation(0f, cell.getHeight() * deltaX, 0f, cell.getHeight() * deltaY);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(false);

        cell.startAnimation(translateAnimation);
        cell.bringToFront();
        translateAnimation.setAnimationListener(new CaptureAnimationListener(this, newMove));
    }

    /**
     * Converts a square number from the AI's numbering of playable squares into a board index by
     * doubling it and, if that lands where row plus column is odd, moving one cell right. With 8
     * columns, 5 doubles to 10 (row 1, col 2), which is odd, so the result is 11; 0 stays 0.
     */
    int toBoardIndex(int moveIndex) {
        int row = moveIndex * 2 / match.colCount;
        int col = moveIndex * 2 % match.colCount;
        int evenRow = row;

        if ((evenRow + col) % 2 != 0) {
            moveIndex = moveIndex * 2 + 1;
        } else {
            moveIndex = moveIndex * 2;
        }

        return moveIndex;
    }

    /**
     * Reports whether the piece on cellIndex, owned by the player to move, can capture again. A
     * man looks two rows ahead only and a king looks both ways, each in both column directions.
     */
    boolean canJumpAgain(int cellIndex) {
        if (cellIndex < 0) {
            return false;
        }

        int row = cellIndex / match.colCount;
        int col = cellIndex % match.colCount;

        int count, firstDirection, secondDirection;

        // An even value is a man: player 1's men go down (+1) and player 0's go up (-1). A king
        // tries -1 and then +1.
        if (match.board[cellIndex] % 2 == 0) {
            count = 1;

            if (match.playerIndex == 1) {
                firstDirection = 1;
            } else {
                firstDirection = -1;
            }
        } else {
            count = 2;
            firstDirection = -1;
        }

        for (int k = 0; k < count; k++) {
            secondDirection = -1;

            for (int l = 0; l < 2; l++) {
                int rowPlus2 = row + firstDirection * 2;
                int colPlus2 = col + secondDirection * 2;
                // oldCell is the jumped cell one step away and newCellIndex the landing two steps
                // away.
                int oldCell = (row + firstDirection) * match.colCount + (col + secondDirection);
                int newCellIndex = rowPlus2 * match.colCount + colPlus2;

                // An off-board landing is skipped, but the loop still moves on to the other column
                // direction.
                if (rowPlus2 < 0 || rowPlus2 >= match.rowCount || colPlus2 < 0 || colPlus2 >= match.colCount) {
                    secondDirection += 2;
                    continue;
                }

                // A capture needs an empty landing and an opponent piece on the jumped cell.
                if (match.board[newCellIndex] < 0 && match.board[oldCell] >= 0 && match.board[oldCell] / 2 != match.playerIndex) {
                    return true;
                }

                secondDirection += 2;
            }

            firstDirection += 2;
        }

        return false;
    }

    /**
     * Dialog listeners for the restart prompt and for the two answers to the additional-jump
     * dialog.
     */
    DialogInterface.OnClickListener exitConfirmListener = new RestartConfirmListener(this);
    DialogInterface.OnClickListener endJumpListener = new EndJumpListener(this);
    DialogInterface.OnClickListener continueJumpListener = new ContinueJumpListener(this);
}
