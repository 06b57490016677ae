/*
 * Runs a two-player checkers game on one device. onCreateView builds a grid of ImageView tiles,
 * loadMatch restores a saved BoardState from preferences or starts a new one, and refreshBoard
 * paints the pieces and checks for a loss. Tile clicks reach onTileClicked, which selects a piece
 * or checks and applies a move, then animateMove starts a slide whose MoveAnimationListener offers
 * a chained jump or calls advanceTurn. The match is saved as JSON under SINGLE_PLAYER_MATCH
 * whenever a turn passes and when a game ends.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import app.game.BoardState;
import app.game.TaggedIndex;
import in.webpuzzle.checkers.R;
import app.util.AdUtils;
import app.util.DialogHelper;

public class SinglePlayerFragment extends Fragment {

    /**
     * Final and set to false by the constructor.
     */
    final public boolean active;
    /**
     * Set from SELECTED_MODE to 2, 5 or 7, and left as is for any other mode. Turns rotate over
     * match.playerCount, not this.
     */
    int playerCount;
    /**
     * In board, -1 marks an empty cell; 0 and 1 are a blue man and king, 2 and 3 a red man and
     * king, as refreshBoard draws them.
     */
    BoardState match;
    /**
     * Title and action bar icon for each side, indexed by match.playerIndex: 0 is Blue Turn, 1 is
     * Red Turn.
     */
    ArrayList turns;
    /**
     * Only its hasMove is used, in refreshBoard.
     */
    CheckersAi rules;
    /**
     * Tile views in board order, so entry i shows board[i] and carries i as its tag.
     */
    List tiles;
    Drawable blueDrawable;
    Drawable redDrawable;
    Drawable blueKingDrawable;
    Drawable redKingDrawable;
    /**
     * True while a piece slides; onTileClicked ignores clicks until MoveAnimationListener clears
     * it.
     */
    boolean animating;

    int blackTileRes;
    int whiteTileRes;

    /**
     * Board index of the selected piece, or -1 when none is selected.
     */
    int selectedTile;
    /**
     * Landing tile of a capture that may continue, set by MoveAnimationListener and selected by
     * JumpAcceptedListener.
     */
    int pendingJumpTile;
    /**
     * While true, onTileClicked refuses new selections and one-step moves, so only a further
     * capture can follow.
     */
    boolean canChainJump;

    /**
     * The listeners are created once in the constructor, and each calls back into this fragment's
     * package-private fields and methods.
     */
    View.OnClickListener restartListener;
    DialogInterface.OnClickListener confirmListener;
    DialogInterface.OnClickListener playAgainListener;
    DialogInterface.OnClickListener exitListener;
    View.OnClickListener tileClickListener;
    DialogInterface.OnClickListener jumpDeclinedListener;
    DialogInterface.OnClickListener jumpAcceptedListener;

    private com.google.android.gms.ads.AdView adView;

    public SinglePlayerFragment() {
        this.active = false;
        this.turns = new ArrayList();
        this.restartListener = new RestartClickListener(this);
        this.confirmListener = new RedTurnListener(this);
        this.playAgainListener = new PlayAgainListener(this);
        this.exitListener = new ExitConfirmListener(this);
        this.tileClickListener = new BoardTileClickListener(this);
        this.jumpDeclinedListener = new JumpDeclinedListener(this);
        this.jumpAcceptedListener = new JumpAcceptedListener(this);
    }

    /**
     * Saves the finished match under SINGLE_PLAYER_MATCH, then posts the play-again dialog 100 ms
     * later through a Handler on the current thread instead of showing it in the middle of
     * refreshBoard.
     */
    private void saveAndScheduleDialog() {
        App.setString("SINGLE_PLAYER_MATCH", this.match.toJson());
        Handler handler = new Handler();
        handler.postDelayed(new PlayAgainDialogRunnable(this), 100);
    }

    /**
     * Starts a new BoardState, rereading the mode, clearing the selection, redrawing and letting
     * GameScreen show an ad if one is due. The new match is not written to preferences here; the
     * earlier save stays until advanceTurn or a game end saves again.
     */
    public void resetMatch() {
        int mode = App.prefs.getInt("SELECTED_MODE", 0);
        if (mode == 0) {
            this.playerCount = 2;
        }
        else if (mode == 1) {
            this.playerCount = 5;
        }
        else if (mode == 2) {
            this.playerCount = 7;
        }
        this.selectedTile = -1;
        this.match = new BoardState();
        this.refreshBoard();
        GameScreen.instance.showAdIfDue();
    }

    /**
     * The match result, such as Red Won, becomes the dialog title, and only playAgainListener is
     * passed as a handler.
     */
    void showPlayAgainDialog() {
        DialogHelper dialog = new DialogHelper();
        String whoWon = this.match.getResult();
        String message = "Do you want to play again?";
        dialog.showConfirm(this.getActivity(), whoWon, message, "YES", "NO", this.playAgainListener);
    }

    /**
     * Redraws every tile from match.board and clears all highlights. Unless the game is already
     * over (status 2), it then checks whether a side has lost, and finally sets the title either
     * to the result or to the side to move.
     */
    void refreshBoard() {
        int length = this.match.rowCount * this.match.colCount;
        for (int i = 0; i < length; ++i) {
            ImageView imageView = (ImageView)this.tiles.get(i);
            // A piece value divided by 2 is its owner; odd values are kings
            int val = this.match.board[i];
            if (val < 0) {
                imageView.setImageDrawable(null);
            }
            else {
                if (val == 0) {
                    imageView.setImageDrawable(this.blueDrawable);
                }
                else if (val == 1) {
                    imageView.setImageDrawable(this.blueKingDrawable);
                }
                else if (val == 2) {
                    imageView.setImageDrawable(this.redDrawable);
                }
                else if (val == 3) {
                    imageView.setImageDrawable(this.redKingDrawable);
                }
            }
            ((ImageView)this.tiles.get(i)).setSelected(false);
        }
        // A side loses when it has no pieces, or when it is to move and hasMove finds no move;
        // hasMove is asked with true for player 0 and false for player 1. If blue still has pieces
        // but cannot move on its turn, player0Lost becomes true and red wins.
        if (this.match.getStatus() != 2) {
            boolean player0Lost = true;
            boolean player1Lost = true;
            for (int i2 = 0; i2 < length; ++i2) {
                int val2 = this.match.board[i2];
                if (val2 >= 0) {
                    if (val2 / 2 == 0) {
                        player0Lost = false;
                    }
                    else {
                        player1Lost = false;
                    }
                }
            }
            if (this.match.playerIndex == 0) {
                if (!this.rules.hasMove(this.match.board, true)) {
                    player0Lost = true;
                }
            } else {
                if (!this.rules.hasMove(this.match.board, false)) {
                    player1Lost = true;
                }
            }
            // Blue is checked first, so if both flags were true the result would be Red Won.
            if (player0Lost) {
                this.match.setStatus(2);
                this.match.setResult("Red Won");
                this.saveAndScheduleDialog();
            }
            else if (player1Lost) {
                this.match.setStatus(2);
                this.match.setResult("Blue Won");
                this.saveAndScheduleDialog();
            }
        }
        // Status 2 here covers both a loss just found above and a match that was already finished
        // before this call.
        if (this.match.getStatus() == 2) {
            GameScreen.instance.setTitle(this.match.getResult());
        }
        else {
            // playerIndex picks an entry of turns, which has only two, so it must be 0 or 1 here
            // even though advanceTurn wraps it over match.playerCount.
            TaggedIndex model = (TaggedIndex)this.turns.get(this.match.playerIndex);
            GameScreen.instance.setTitle(model.label);
            GameScreen.instance.setActionBarIcon(model.index);
        }
    }

    void onMoveComplete() {
    }

    /**
     * Passes the turn with playerIndex modulo match.playerCount; with 2 players, 1 becomes
     * (1 + 1) % 2 = 0. Saving after every turn lets the match survive a restart.
     */
    void advanceTurn() {
        ++this.match.playerIndex;
        this.match.playerIndex = this.match.playerIndex % this.match.playerCount;
        String jsonString = this.match.toJson();
        App.setString("SINGLE_PLAYER_MATCH", jsonString);
    }

    /**
     * loadMatch must run before the tile loop, because the tile size and the number of tiles come
     * from match.rowCount and match.colCount.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_single_player, container, false);
        this.rules = new CheckersAi();
        // Order matters: entry 0 is blue and entry 1 is red, matching playerIndex and a piece's
        // owner value / 2.
        this.turns.add(new TaggedIndex("Blue Turn", R.drawable.action_blue));
        this.turns.add(new TaggedIndex("Red Turn", R.drawable.action_red));
        this.loadMatch();
        this.tiles = new ArrayList();
        this.blueDrawable = this.getResources().getDrawable(R.drawable.blue);
        this.redDrawable = this.getResources().getDrawable(R.drawable.red);
        this.blueKingDrawable = this.getResources().getDrawable(R.drawable.blue_king);
        this.redKingDrawable = this.getResources().getDrawable(R.drawable.red_king);
        this.blackTileRes = R.drawable.tile_black_selector;
        this.whiteTileRes = R.drawable.tile_white_selector;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int padding = AdUtils.dpToPx(2.0f, this.getActivity());
        // Tile side is the screen width less the padding on both sides, divided by the column
        // count and capped at 120 px; a 1080 px screen with 6 px padding and 8 columns gives (1080
        // - 12) / 8 = 133, capped to 120.
        int width = (int)((displaymetrics.widthPixels - (padding * 2)) / (double)this.match.colCount);
        if (width > 120) {
            width = 120;
        }
        RelativeLayout boardLayout = (RelativeLayout)rootView.findViewById(R.id.boardLayout);
        boardLayout.setPadding(padding, padding, padding, padding);
        // The silver background view is added first, so the tiles added after it draw on top.
        View boardView = new View(this.getActivity());
        LinearLayout.LayoutParams boardParams = new LinearLayout.LayoutParams(width * this.match.rowCount, width * this.match.colCount);
        boardView.setLayoutParams(boardParams);
        boardView.setBackgroundColor(this.getResources().getColor(R.color.board_silver));
        boardLayout.addView(boardView);
        for (int row = 0; row < this.match.rowCount; ++row) {
            for (int col = 0; col < this.match.colCount; ++col) {
                RelativeLayout.LayoutParams tileParams = new RelativeLayout.LayoutParams(width, width);
                tileParams.leftMargin = width * col;
                tileParams.topMargin = width * row;
                ImageView tile = new ImageView(this.getActivity());
                tile.setLayoutParams(tileParams);
                boardLayout.addView(tile);
                // The tag is the board index colCount * row + col, which BoardTileClickListener
                // parses back; with 8 columns, row 2, col 3 gives 19.
                tile.setTag(String.valueOf(this.match.colCount * row + col));
                this.tiles.add(tile);
                // Only cells where row + col is even get a click listener; diagonal moves keep
                // that parity, so pieces move only across clickable tiles.
                if ((row + col) % 2 == 0) {
                    tile.setBackgroundResource(this.whiteTileRes);
                    tile.setOnClickListener(this.tileClickListener);
                }
                else {
                    tile.setBackgroundResource(this.blackTileRes);
                }
            }
        }
        this.adView = (AdView)rootView.findViewById(R.id.adView);
        AdRequest adRequest = AdUtils.createAdRequest(this.getActivity());
        this.adView.loadAd(adRequest);
        // Drawn only after every tile exists, since refreshBoard reads tiles by board index.
        this.refreshBoard();
        GameScreen.instance.setActionBarSubtitle(this.getString(R.string.singlePlayer));
        return rootView;
    }

    /**
     * Restores the match saved under SINGLE_PLAYER_MATCH, or starts a new BoardState when nothing
     * is saved, and clears the selection either way.
     */
    void loadMatch() {
        int mode = App.prefs.getInt("SELECTED_MODE", 0);
        if (mode == 0) {
            this.playerCount = 2;
        }
        else if (mode == 1) {
            this.playerCount = 5;
        }
        else if (mode == 2) {
            this.playerCount = 7;
        }
        this.selectedTile = -1;
        String singlePlayerMatch = App.prefs.getString("SINGLE_PLAYER_MATCH", (String)null);
        if (singlePlayerMatch == null) {
            this.match = new BoardState();
        }
        else {
            this.match = new BoardState(singlePlayerMatch);
        }
    }

    /**
     * Slides the moving tile's view by whole tile sizes over 400 ms. The board array has already
     * been changed, and with fillAfter false the view returns to its place when the slide ends,
     * before refreshBoard redraws it. index goes to MoveAnimationListener as the tile to test for
     * a further capture.
     */
    void animateMove(int index, View tile, int deltaRow, int deltaCol) {
        tile.setSelected(false);
        this.animating = true;
        // Both offsets use the tile height because tiles are square; a jump two rows up and two
        // columns left moves by -2 heights on each axis.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, tile.getHeight() * deltaCol, 0.0f, tile.getHeight() * deltaRow);
        translateAnimation.setDuration(400L);
        translateAnimation.setFillAfter(false);
        tile.startAnimation(translateAnimation);
        // Brought to the front so the sliding piece draws over the tiles it crosses.
        tile.bringToFront();
        Animation.AnimationListener animationListener = new MoveAnimationListener(this, index);
        translateAnimation.setAnimationListener(animationListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and the restart item to appear.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.single_player_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case R.id.action_restart:
                // Reuses the restart click logic; RestartClickListener never reads its view
                // argument, so passing null works.
                this.restartListener.onClick(null);
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    /**
     * Reports whether the piece at tileIndex can jump an opposing piece on a diagonal neighbour
     * into an empty cell beyond it; a negative index gives false. On an 8-column board, a man at
     * row 5, col 2 moving up tests landing cells (3,0) and (3,4) over (4,1) and (4,3).
     */
    boolean canJumpFrom(int tileIndex) {
        boolean result = false;
        if (tileIndex < 0) {
            result = false;
        }
        else {
            int row = tileIndex / this.match.colCount;
            int col = tileIndex % this.match.colCount;
            // Men only jump forward; kings check both row directions
            int directions = -1;
            int steps = 2;
            if (this.match.board[tileIndex] % 2 == 0) {
                steps = 1;
                if (this.match.playerIndex == 1) {
                    directions = 1;
                }
            }
            int dir_step = 0;
            while (dir_step < steps) {
                int i = -1;
                int side_step = 0;
                // i takes -1 and then +1, testing the left and right diagonals.
                while (side_step < 2) {
                    int nr = row + directions * 2;
                    int nc = col + i * 2;
                    // Computed before the bounds check but read only once the landing cell is on
                    // the board, and the cell in between is then on the board too.
                    int inner_index = (row + directions) * this.match.colCount + (col + i);
                    int jump_index = nr * this.match.colCount + nc;
                    if (nr >= 0 && nr < this.match.rowCount && (nc >= 0 && nc < this.match.colCount) && this.match.board[jump_index] < 0) {
                        int inner_val = this.match.board[inner_index];
                        if (inner_val >= 0) {
                            // Ownership is compared with playerIndex, so the piece tested is
                            // assumed to belong to the side to move.
                            if (inner_val / 2 != this.match.playerIndex) {
                                result = true;
                                // Leaves only the side loop; the outer loop still runs, but result
                                // stays true.
                                break;
                            }
                        }
                    }
                    i += 2;
                    ++side_step;
                }
                directions += 2;
                ++dir_step;
            }
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles one tile click: clicking a piece of the side to move selects it, and clicking an
     * empty cell with a piece selected tries to move there. A move must be diagonal, one or two
     * rows long and forward for a man, and a two-row move must pass over an opposing piece, which
     * is removed. Clicks are ignored while a piece slides or after the game ends.
     */
    void onTileClicked(int index_moveTo) {
        if (this.match.getStatus() != 2 && !this.animating) {
            int val = this.match.board[index_moveTo];
            if (val < 0) {
                // An empty cell with no selection leaves nothing to move.
                if (this.selectedTile < 0) {
                    return;
                }
                else {
                    int row_moveFrom = this.selectedTile / this.match.colCount;
                    int col_moveFrom = this.selectedTile % this.match.colCount;
                    int row_moveTo = index_moveTo / this.match.colCount;
                    int col_moveTo = index_moveTo % this.match.colCount;
                    int deltaR = row_moveTo - row_moveFrom;
                    int deltaC = col_moveTo - col_moveFrom;
                    int numSteps = Math.abs(deltaR);
                    // During a chained jump only two-row moves count, so a one-step move after a
                    // capture is refused.
                    boolean canAdvance = !this.canChainJump || numSteps >= 2;
                    if (!canAdvance) {
                        return;
                    }
                    else {
                        int tileNum = Math.abs(deltaR);
                        int colDiff = Math.abs(deltaC);
                        // Equal row and column distances keep the move on a diagonal; from (5,2)
                        // to (3,4) both are 2.
                        canAdvance = tileNum == colDiff;
                        if (!canAdvance) {
                            return;
                        }
                        else {
                            canAdvance = numSteps <= 2;
                            if (!canAdvance) {
                                return;
                            }
                            else {
                                // Even values are men: player 0 must move up (deltaR negative) and
                                // player 1 down, while kings skip this check.
                                canAdvance = this.match.board[this.selectedTile] % 2 == 0;
                                if (canAdvance) {
                                    if (this.match.playerIndex == 0) {
                                        canAdvance = deltaR <= 0;
                                    }
                                    else {
                                        canAdvance = deltaR >= 0;
                                    }
                                    if (!canAdvance) {
                                        return;
                                    }
                                }
                                int state = this.match.board[this.selectedTile];
                                if (numSteps == 2) {
                                    // The captured cell is the midpoint, since deltaR / 2 and
                                    // deltaC / 2 are each ±1; from (5,2) to (3,4) it is (4,3).
                                    int crossRow = row_moveFrom + deltaR / numSteps;
                                    int crossCol = col_moveFrom + deltaC / numSteps;
                                    int crossIndex = crossRow * this.match.colCount + crossCol;
                                    // A jump over an empty cell or over a piece of the side to
                                    // move is refused.
                                    if (this.match.board[crossIndex] < 0 || this.match.playerIndex == this.match.board[crossIndex] / 2) {
                                        return;
                                    }
                                    else {
                                        this.match.board[crossIndex] = -1;
                                    }
                                }
                                // The board changes before the animation starts, so
                                // MoveAnimationListener and refreshBoard work from the new state.
                                this.match.board[this.selectedTile] = -1;
                                // Reaching the first or last row crowns the piece
                                if (row_moveTo == 0 || row_moveTo == this.match.rowCount - 1) {
                                    // playerIndex * 2 + 1 gives 1 for blue and 3 for red, so a
                                    // king reaching an edge row stays a king too.
                                    this.match.board[index_moveTo] = this.match.playerIndex * 2 + 1;
                                }
                                else {
                                    this.match.board[index_moveTo] = state;
                                }
                                // Status 1 marks a match in progress, which makes
                                // RestartClickListener ask before restarting.
                                this.match.setStatus(1);
                                // Only a capture passes its landing index on; a one-step move
                                // passes -1 so the turn ends after the slide.
                                int moveDistance = numSteps == 2 ? index_moveTo : -1;
                                // The animated view is the tile the piece left; it still shows the
                                // old piece because refreshBoard has not run yet.
                                this.animateMove(moveDistance, (View) this.tiles.get(this.selectedTile), deltaR, deltaC);
                                this.selectedTile = -1;
                            }
                        }
                    }
                }
            }
            else if (val / 2 == this.match.playerIndex && !this.canChainJump) {
                // Selecting another piece is blocked during a chained jump; the previous highlight
                // is cleared before the new one is set.
                if (this.selectedTile >= 0) {
                    ImageView selected = (ImageView) this.tiles.get(this.selectedTile);
                    selected.setSelected(false);
                }
                this.selectedTile = index_moveTo;
                ImageView selected2 = (ImageView) this.tiles.get(this.selectedTile);
                selected2.setSelected(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // adView is assigned only in onCreateView, so it is null here if the view was never
        // created.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }
}
