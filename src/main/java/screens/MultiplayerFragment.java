/*
 * Plays one turn-based checkers match held in the static currentMatch. onCreateView decodes the
 * match data into a BoardPacket, builds one ImageView per square and draws the pieces with
 * updateBoard, which also sets the title, the icons and the one-time result message. A tap on a
 * light square goes to tileListener; onTileClicked checks the move, writes it into board, which is
 * the same array that boardState holds, and starts its animation. finishOrTakeTurn ends the match
 * or passes the turn, sending boardState.toBytes(). onMatchChanged decodes newer data for the same
 * match and redraws it.
 */
package screens;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.game.BoardPacket;
import in.webpuzzle.checkers.R;
import app.ui.ChatAdapter;
import app.util.AdUtils;
import app.util.DialogHelper;

public class MultiplayerFragment extends Fragment {
    /**
     * Static so that other classes, such as MatchClickListener, can test whether a match is open;
     * onCreateView, updateBoard and the turn methods dereference it without a null check, so it
     * must be set before this view is created.
     */
    static TurnBasedMatch currentMatch;
    String myParticipantId;
    /**
     * This player's seat in getParticipantIds(): 0 plays blue (piece values 0 and 1) and 1 plays
     * red (2 and 3), so piece / 2 == myIndex marks an own piece.
     */
    int myIndex;
    public BoardPacket boardState;
    // per tile: -1 empty, 0 blue, 1 blue king, 2 red, 3 red king
    int[] board;
    int iconRes;
    MenuItem actionMenuItem;
    List tiles;
    int tileCount;
    Drawable blueDrawable;
    Drawable redDrawable;
    Drawable blueKingDrawable;
    Drawable redKingDrawable;
    int blackTileRes;
    int whiteTileRes;
    public int rows;
    public int cols;
    /**
     * Board index of the picked own piece, or -1 when none is picked; onTileClicked needs it to be
     * non-negative before it makes a move.
     */
    int selectedTile;
    int lastTileIndex;
    private AdView adView;
    /**
     * While true, onTileClicked rejects one-step moves and refuses to pick another piece, which
     * leaves only a jump from the current selection.
     */
    boolean jumpRequired;
    /**
     * Set by animateMove; while true, taps are ignored so that the board cannot change during the
     * animation.
     */
    boolean animating;
    /**
     * Cleared by resetTurnState; while true, onTileClicked ignores taps.
     */
    boolean waiting;

    boolean isWaiting() {
        return waiting;
    }

    final int playerCount = 2;
    CheckersAi rules;

    /**
     * Set in onCreate; the WeakReference lets other code reach the current fragment without
     * keeping a destroyed one from being garbage collected.
     */
    public static WeakReference<MultiplayerFragment> instance;

    DialogInterface.OnClickListener rematchListener;
    View.OnClickListener tileListener;
    DialogInterface.OnClickListener dismissListener;
    DialogInterface.OnClickListener retryListener;
    ResultCallback resultsCallback;
    ResultCallback turnCallback;

    /**
     * Each listener and callback is built once here around this fragment and reused for every
     * tile, dialog and request.
     */
    public MultiplayerFragment() {
        this.rules = new CheckersAi();
        this.iconRes = R.drawable.action_blue;
        this.rematchListener = new ResetClickListener(this);
        this.tileListener = new TileClickListener(this);
        this.dismissListener = new MatchJumpDeclinedListener(this);
        this.retryListener = new MatchJumpAcceptedListener(this);
        this.resultsCallback = new TurnResultCallback(this);
        this.turnCallback = new MatchReloadCallback(this);
    }

    /**
     * Runs only for a win, and only once per match through the preference flag in updateBoard.
     * Adds 20 to the leaderboard, then offers the rematch after 100 ms.
     */
    private final void reportResults() {
        GameScreen.instance.addScore(this.getString(R.string.leaderboard_top_players), (long) 20);
        GameScreen.instance.incrementAchievement(this.getString(R.string.achievement_player_of_the_tournament));
        new Handler().postDelayed((Runnable) (new ScreenRefreshRunnable(this)), (long) 100);
    }

    /**
     * Needs currentMatch to be set; progress is shown before the rematch request is sent.
     */
    public void loadMatch() {
        GameScreen.instance.showProgress();
        // TurnLoadCallback receives the result for currentMatch.getMatchId().
        Games.TurnBasedMultiplayer.rematch(GameScreen.instance.getApiClient(), currentMatch.getMatchId()).setResultCallback(new TurnLoadCallback(this));
    }

    /**
     * Clears the pending flag and the selection, then redraws. The tiles must already exist
     * because updateBoard indexes them, which is why onCreateView calls this only after building
     * the grid.
     */
    public void resetTurnState() {
        this.waiting = false;
        this.selectedTile = -1;
        this.updateBoard();
        GameScreen.instance.showAdIfDue();
    }

    /**
     * Redraws every tile from board, then picks the title and icons from the match state; when the
     * match has finished, it shows the outcome once.
     */
    void updateBoard() {
        int i = 0;

        boolean gameFinished;
        boolean playerWon;
        for (gameFinished = false; i < this.tileCount; ++i) {
            ImageView tile = (ImageView) this.tiles.get(i);
            int player = this.board[i];
            if (player < 0) {
                tile.setImageDrawable((Drawable) null);
            } else if (player == 0) {
                tile.setImageDrawable(this.blueDrawable);
            } else if (player == 1) {
                tile.setImageDrawable(this.blueKingDrawable);
            } else if (player == 2) {
                tile.setImageDrawable(this.redDrawable);
            } else if (player == 3) {
                tile.setImageDrawable(this.redKingDrawable);
            }

            ((ImageView) this.tiles.get(i)).setSelected(false);
        }
        playerWon = false;
        // The launcher icon is the default; only the two in-progress branches replace it with a
        // side colour.
        GameScreen.instance.setActionBarIcon(R.drawable.ic_launcher);
        String participantId;
        Participant participant;
        // getStatus() of 2 reads this player's result, 3 or 4 shows Match Canceled, and otherwise
        // getTurnStatus() of 1 shows My Turn.
        if (currentMatch.getStatus() == 2) {
            participantId = Games.Players.getCurrentPlayerId(GameScreen.instance.getApiClient());
            String myId = currentMatch.getParticipantId(participantId);
            participant = currentMatch.getParticipant(myId);
            if (participant.getResult().getResult() == 2) {
                GameScreen.instance.setTitle("Match Tied");
            } else if (participant.getResult().getResult() == 0) {
                GameScreen.instance.setTitle("You Won");
                playerWon = true;
            } else {
                GameScreen.instance.setTitle("You Lose");
            }
            gameFinished = true;
        } else if (currentMatch.getStatus() == 3 || currentMatch.getStatus() == 4) {
            GameScreen.instance.setTitle("Match Canceled");
            gameFinished = true;
        } else if (currentMatch.getTurnStatus() == 1) {
            // Seat 0 plays blue, so on this player's turn the icon shows its own colour, and in
            // the branch below it shows the opponent's colour.
            if (this.myIndex == 0) {
                this.setActionIcon(R.drawable.action_blue);
                GameScreen.instance.setActionBarIcon(R.drawable.action_blue);
            } else {
                this.setActionIcon(R.drawable.action_red);
                GameScreen.instance.setActionBarIcon(R.drawable.action_red);
            }

            GameScreen.instance.setTitle("My Turn");
            Participant me = currentMatch.getParticipant(this.myParticipantId);
            this.loadAvatar(me.getIconImageUri());
        } else {
            if (this.myIndex == 0) {
                this.setActionIcon(R.drawable.action_red);
                GameScreen.instance.setActionBarIcon(R.drawable.action_red);
            } else {
                this.setActionIcon(R.drawable.action_blue);
                GameScreen.instance.setActionBarIcon(R.drawable.action_blue);
            }

            participantId = this.nextParticipantId();
            // nextParticipantId gives null when this player is last and auto-match slots remain,
            // so no name or avatar can be shown.
            if (participantId == null) {
                GameScreen.instance.setTitle("Other Turn");
            } else {
                participant = currentMatch.getParticipant(participantId);
                GameScreen.instance.setTitle(participant.getDisplayName() + " Turn");
                this.loadAvatar(participant.getIconImageUri());
            }
        }

        // the result is only announced once per match
        if (gameFinished && App.prefs.getBoolean(currentMatch.getMatchId(), true)) {
            App.setBoolean(currentMatch.getMatchId(), false);
            if (playerWon) {
                this.reportResults();
            } else {
                DialogHelper dialog = new DialogHelper();
                // The message is the title set above, for example You Lose or Match Canceled.
                dialog.showAlert(this.getActivity(), "Match Result", GameScreen.instance.getActionBarTitle());
            }
        }
    }

    /**
     * Decides whether the move just made ends the match, and sends the board in either case after
     * showing progress.
     */
    void finishOrTakeTurn() {
        GameScreen.instance.showProgress();
        boolean gameFinished = true;

        // A square holding the other side's piece keeps gameFinished false: with myIndex 0, a 2 or
        // a 3 gives 1. The player >= 0 test matters because -1 / 2 is 0 in Java and would pass as
        // seat 0.
        for (int i = 0; i < this.tileCount; ++i) {
            int player = this.board[i];
            int playerIndex = player / 2;
            if (player >= 0 && playerIndex != this.myIndex) {
                gameFinished = false;
            }
        }

        // Even with opponent pieces left, a false from rules.hasMove ends the match; the flag
        // passed is false for seat 0 and true for seat 1.
        if (this.myIndex == 0) {
            if (!this.rules.hasMove(this.board, false)) {
                gameFinished = true;
            }
        } else if (!this.rules.hasMove(this.board, true)) {
            gameFinished = true;
        }

        if (gameFinished) {
            ArrayList playerResults = new ArrayList();
            ArrayList participants = currentMatch.getParticipantIds();

            for (int i = 0; i < participants.size(); ++i) {
                // 0 marks this player as the winner, 1 marks the others as losers
                int score = i == this.myIndex ? 0 : 1;

                playerResults.add(new ParticipantResult((String) participants.get(i), score, -1));
            }

            // The final board goes with finishMatch and its answer goes to resultsCallback;
            // otherwise takeTurn names nextParticipantId() and reports to turnCallback.
            Games.TurnBasedMultiplayer
                    .finishMatch(GameScreen.instance.getApiClient(), currentMatch.getMatchId(),
                            this.boardState.toBytes(), playerResults)
                    .setResultCallback(this.resultsCallback);
        } else {
            Games.TurnBasedMultiplayer
                    .takeTurn(GameScreen.instance.getApiClient(), currentMatch.getMatchId(),
                            this.boardState.toBytes(), this.nextParticipantId())
                    .setResultCallback(this.turnCallback);
        }

    }

    /**
     * When canRematch() is true, a YES/NO dialog offers a rematch through rematchListener.
     * Otherwise only an alert shows.
     */
    final void askForRematch() {
        if (currentMatch.canRematch()) {
            DialogHelper dialog = new DialogHelper();
            dialog.showConfirm(this.getActivity(), GameScreen.instance.getActionBarTitle(), "Do you want a rematch?", "YES", "NO", this
                    .rematchListener);
        } else {
            DialogHelper dialog = new DialogHelper();
            dialog.showAlert(this.getActivity(), "Match Result", "You");
        }
    }

    /**
     * Linear search with equals; returns the first matching position, or -1 when id is not among
     * getParticipantIds().
     */
    int indexOfParticipant(String id) {
        int index = -1;
        ArrayList participants = currentMatch.getParticipantIds();

        for (int i = 0; i < participants.size(); ++i) {
            if (((String) participants.get(i)).equals(id)) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_multi_player, container, false);
        // When signed out, the screen switches to a vs-computer game and this method returns null,
        // so no board, ad or listeners are set up.
        if (!GameScreen.instance.isSignedIn()) {
            GameScreen.instance.showFragment(new VsComputerFragment());
            view = null;
        } else {
            // Maps the signed-in player to this match's participant id and seat, which drive all
            // the side checks that follow.
            String id = Games.Players.getCurrentPlayerId(GameScreen.instance.getApiClient());
            this.myParticipantId = currentMatch.getParticipantId(id);
            this.myIndex = this.indexOfParticipant(this.myParticipantId);
            this.boardState = new BoardPacket(currentMatch.getData());
            this.rows = this.boardState.rowCount;
            this.cols = this.boardState.colCount;
            ChatAdapter.filterPendingIds(this.boardState.getRegistrationIds());
            this.tileCount = this.rows * this.cols;
            // board is the very array that boardState holds, so moves written into board end up in
            // the packet that finishOrTakeTurn serialises.
            this.board = this.boardState.board;
            this.tiles = (List) (new ArrayList());
            this.blueDrawable = this.getResources().getDrawable(R.drawable.blue);
            this.redDrawable = this.getResources().getDrawable(R.drawable.red);
            this.blueKingDrawable = this.getResources().getDrawable(R.drawable.blue_king);
            this.redKingDrawable = this.getResources().getDrawable(R.drawable.red_king);
            this.blackTileRes = R.drawable.tile_black_selector;
            this.whiteTileRes = R.drawable.tile_white_selector;
            DisplayMetrics dims = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dims);
            int screenWidth = dims.widthPixels;
            int padding = AdUtils.dpToPx(2.0F, this.getActivity());
            // The square side in pixels fits cols squares into the screen width minus both
            // paddings: width 720, padding 4 and 8 cols give (720 - 8) / 8 = 89; width 1080 with
            // padding 6 gives 133, which is capped to 120.
            int size = (screenWidth - padding * 2) / this.cols;
            if (size > 120) {
                size = 120;
            }

            RelativeLayout boardLayout = (RelativeLayout) view.findViewById(R.id.boardLayout);
            boardLayout.setPadding(padding, padding, padding, padding);
            View boardView = new View(this.getActivity());
            boardView.setLayoutParams(new LinearLayout.LayoutParams(this.rows * size, this.cols * size));
            boardView.setBackgroundColor(this.getResources().getColor(R.color.board_silver));
            boardLayout.addView(boardView);

            // Tiles are added row by row, so the list position and the tag both equal cols * i +
            // j, the board index; with 8 cols, row 2, column 3 is 19.
            for (int i = 0; i < this.rows; ++i) {
                for (int j = 0; j < this.cols; ++j) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                    params.leftMargin = j * size;
                    params.topMargin = i * size;
                    ImageView tile = new ImageView(this.getActivity());
                    tile.setLayoutParams(params);
                    boardLayout.addView(tile);
                    tile.setTag(String.valueOf(this.cols * i + j));
                    this.tiles.add(tile);
                    // Only squares with an even i + j get the light background and tileListener;
                    // the other squares never receive taps.
                    if ((i + j) % 2 == 0) {
                        tile.setBackgroundResource(this.whiteTileRes);
                        tile.setOnClickListener(this.tileListener);
                    } else {
                        tile.setBackgroundResource(this.blackTileRes);
                    }
                }
            }

            this.adView = (AdView) view.findViewById(R.id.adView);
            this.adView.loadAd(AdUtils.createAdRequest(this.getActivity()));
            this.resetTurnState();
            GameScreen.instance.setActionBarSubtitle(this.getString(R.string.multiPlayer));
        }

        return view;
    }

    /**
     * Returns the participant after this player in getParticipantIds() order. Past the end it wraps
     * to the first when getAvailableAutoMatchSlots() <= 0, otherwise it returns null. With two
     * players, index 0 gets index 1, and index 1 gets index 0 or null.
     */
    public String nextParticipantId() {
        String playerId = Games.Players.getCurrentPlayerId(GameScreen.instance.getApiClient());
        String myParticipantId = currentMatch.getParticipantId(playerId);
        ArrayList participantIds = currentMatch.getParticipantIds();
        int i = 0;

        int nextParticipantIndex;
        for (nextParticipantIndex = -1; i < participantIds.size(); ++i) {
            if (((String) participantIds.get(i)).equals(myParticipantId)) {
                nextParticipantIndex = i + 1;
                break;
            }
        }

        String nextId;
        if (nextParticipantIndex < participantIds.size()) {
            nextId = (String) participantIds.get(nextParticipantIndex);
        } else if (currentMatch.getAvailableAutoMatchSlots() <= 0) {
            nextId = (String) participantIds.get(0);
        } else {
            nextId = null;
        }

        return nextId;
    }

    /**
     * Slides the moving piece's view by whole squares over 400 ms, using the tile height for both
     * axes because tiles are square. The caller has already changed board.
     */
    void animateMove(int jumpTileIndex, View tileView, int rowDelta, int colDelta) {
        tileView.setSelected(false);
        this.animating = true;
        float startY = 0.0F;
        float endY = (float) tileView.getHeight();
        // The target offset is the height times each delta: height 89 with rowDelta -2 and
        // colDelta -2 ends at (-178, -178).
        TranslateAnimation animation = new TranslateAnimation(0.0F, endY * (float) colDelta, startY, endY * (float) rowDelta);
        animation.setDuration((long) 400);
        // Without fill-after, the view snaps back to its own square when the animation ends.
        animation.setFillAfter(false);
        tileView.startAnimation(animation);
        // Raises the tile above siblings added later, so the piece stays visible as it passes over
        // them.
        tileView.bringToFront();
        // JumpAnimationListener gets the landing index for a jump, or -1 for a plain step.
        animation.setAnimationListener(new JumpAnimationListener(this, jumpTileIndex));
    }

    void loadAvatar(Uri url) {
        // The avatar is fetched through GameScreen's image manager and handed to an
        // AvatarLoadListener built for this fragment.
        GameScreen.instance.imageManager.loadImage(new AvatarLoadListener(this), url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        instance = new WeakReference<>(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.multiplayer_menu, menu);
        this.actionMenuItem = menu.findItem(R.id.action_icon);
        // The menu can be built after updateBoard has picked an icon, so the saved iconRes is
        // applied to the new item.
        this.setActionIcon(this.iconRes);
        super.onCreateOptionsMenu(menu, inflater);
    }

    void animateSlideIn(View activatedView, int row) {
        // The view starts rows - row squares above its place and drops into it: height 89, rows 8
        // and row 5 start at -267 and end at 0 over 400 ms.
        float startY = (float) activatedView.getHeight() * (float) (this.rows - row);
        float endY = (float) 0;
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -startY, endY);
        animation.setDuration((long) 400);
        animation.setFillAfter(false);
        activatedView.startAnimation(animation);
    }

    public void onMatchChanged(TurnBasedMatch match) {
        // Updates for other matches are ignored; the comparison ignores case. The new packet
        // replaces board, and it is diffed against getPreviousMatchData() to find the move.
        if (currentMatch.getMatchId().equalsIgnoreCase(match.getMatchId())) {
            // The update replaces the static match, so the previous data and the turn state below
            // are read from the new object.
            currentMatch = match;
            BoardPacket prevBoardState = new BoardPacket(currentMatch.getPreviousMatchData());
            this.boardState = new BoardPacket(match.getData());
            this.rows = this.boardState.rowCount;
            this.cols = this.boardState.colCount;
            ChatAdapter.filterPendingIds(this.boardState.getRegistrationIds());
            this.tileCount = this.rows * this.cols;
            this.board = this.boardState.board;
            this.updateBoard();
            // The scan keeps only the last differing square; changedTileIndex and changedRow are
            // used only when exactly one square differs.
            int changedTileIndex = 0;
            int changedRow = -1;
            int changeCount = 0;

            for (int row = 0; row < this.rows; row++) {
                for (int col = 0; col < this.cols; col++) {
                    int i = this.cols * row + col;
                    if (prevBoardState.board[i] != this.boardState.board[i]) {
                        ++changeCount;
                        changedRow = row;
                        changedTileIndex = i;
                    }
                }
            }

            if (changeCount == 1) {
                this.animateSlideIn((View) tiles.get(changedTileIndex), changedRow);
            }
        }

    }

    // true if the piece on the tile can jump over an opponent's piece onto an empty tile
    boolean canCapture(int tileIndex) {
        boolean hasCapture;
        if (tileIndex < 0) {
            hasCapture = false;
        } else {
            // Row and column come from the index: with 8 cols, tile 42 is row 5, column 2.
            int row = tileIndex / this.cols;
            int col = tileIndex % this.cols;
            int yDir = -1;
            int yDirs = 2;
            // plain pieces only move forward, kings both ways
            if (this.board[tileIndex] % 2 == 0) {
                yDirs = 1;
                if (this.myIndex == 1) {
                    yDir = 1;
                }
            }

            // yDir starts at -1 and steps by 2, so kings try -1 and then 1, while plain pieces try
            // one direction only: up for seat 0 and down for seat 1.
            for (int y = 0; y < yDirs; y++, yDir += 2) {
                int xDir = -1;
                for (int x = 0; x < 2; x++, xDir += 2) {
                    int jumpRow = yDir * 2 + row;
                    int jumpCol = xDir * 2 + col;
                    int jumpedTileIndex = (row + yDir) * this.cols + (col + xDir);
                    int jumpTileIndex = this.cols * jumpRow + jumpCol;
                    // For example, a plain blue piece on tile 42 with 8 cols, going left: the
                    // jumped square is 33 (row 4, col 1) and the landing square is 24 (row 3, col
                    // 0); the bounds are checked before board is read at the landing square.
                    if (jumpRow >= 0 && jumpRow < this.rows && jumpCol >= 0 && jumpCol < this.cols
                            && this.board[jumpTileIndex] < 0) {
                        int jumpedPiece = this.board[jumpedTileIndex];
                        // An opponent piece on the jumped square is enough; the first capture
                        // found returns at once.
                        if (jumpedPiece >= 0 && jumpedPiece / 2 != this.myIndex) {
                            return true;
                        }
                    }
                }
            }
            hasCapture = false;
        }

        return hasCapture;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Acts only when getTurnStatus() is 1, no turn request is pending and no animation runs.
     * Tapping an own piece selects it; tapping an empty tile tries to move the selection there.
     */
    void onTileClicked(int clickedTileIndex) {

        if (!GameScreen.instance.isSignedIn()) {
            GameScreen.instance.signIn();
        } else if (currentMatch.getTurnStatus() == 1 && !this.waiting && !this.animating) {
            int playerAtClickedTile = this.board[clickedTileIndex];
            // An empty square is a move target; a square that holds a piece is handled in the
            // branch below.
            if (playerAtClickedTile < 0) {
                if (selectedTile < 0) {
                    return;
                }
                int selectedRow = this.selectedTile / this.cols;
                int selectedCol = this.selectedTile % this.cols;
                int targetRow = clickedTileIndex / this.cols;
                int targetCol = clickedTileIndex % this.cols;
                int rowDelta = targetRow - selectedRow;
                int colDelta = targetCol - selectedCol;
                // Row distance can stand for the move length because the diagonal test below
                // requires equal row and column distances.
                int moveDistance = Math.abs(rowDelta);
                if (jumpRequired && moveDistance < 2) {
                    return;
                }

                if (Math.abs(rowDelta) != Math.abs(colDelta)) {
                    return;
                }

                int jumpDistance = 2;
                // Moves longer than two squares fall through and change nothing.
                if (moveDistance <= 2) {
                    // plain pieces only move forward, kings both ways
                    if (board[selectedTile] % 2 == 0) {
                        // Plain blue pieces (seat 0) may only decrease the row, and red ones (seat
                        // 1) may only increase it.
                        if (myIndex == 0) {
                            if (rowDelta > 0) {
                                return;
                            }
                        } else if (rowDelta < 0) {
                            return;
                        }
                    }

                    // The piece value is saved before its square is cleared, so a move that does
                    // not crown keeps the same value.
                    int side = board[selectedTile];
                    if (moveDistance == jumpDistance) {
                        // Midpoint of a two-square diagonal: from 42 to 24 with 8 cols, deltas of
                        // -2 and -2 give row 4, col 1, which is tile 33.
                        int jumpedRow = selectedRow + rowDelta / moveDistance;
                        int jumpedCol = selectedCol + colDelta / moveDistance;
                        int jumpedTileIndex = jumpedRow * cols + jumpedCol;
                        int jumpedPiece = board[jumpedTileIndex];
                        // A jump needs an opponent piece in between; an empty square or an own
                        // piece there leaves the board untouched.
                        if (jumpedPiece < 0 || myIndex == board[jumpedTileIndex] / 2) {
                            return;
                        }
                        board[jumpedTileIndex] = -1;
                    }
                    board[selectedTile] = -1;
                    // a piece reaching the first or last row becomes a king
                    if (targetRow != 0 && targetRow != rows - 1) {
                        board[clickedTileIndex] = side;
                    } else {
                        // Crowning writes this player's own king value: 1 for seat 0 and 3 for
                        // seat 1.
                        board[clickedTileIndex] = (myIndex * 2 + 1);
                    }

                    int jumpTileIndex = moveDistance == jumpDistance ? clickedTileIndex : -1;
                    animateMove(jumpTileIndex, (View) tiles.get(selectedTile), rowDelta, colDelta);
                    // board is changed but the tiles are not redrawn here; clearing the selection
                    // makes the next tap start fresh.
                    selectedTile = -1;
                }
            } else if (playerAtClickedTile / 2 == this.myIndex && !this.jumpRequired) {
                if (this.selectedTile >= 0) {
                    ((ImageView) this.tiles.get(this.selectedTile)).setSelected(false);
                }

                this.selectedTile = clickedTileIndex;
                ((ImageView) this.tiles.get(this.selectedTile)).setSelected(true);
            }

        }
    }

    void setActionIcon(int imageResId) {
        // Before the menu exists the item is null; iconRes keeps the choice for
        // onCreateOptionsMenu.
        if (this.actionMenuItem != null) {
            this.actionMenuItem.setIcon(imageResId);
        }

        this.iconRes = imageResId;
    }

    @Override
    public void onDestroy() {
        // adView is set only in the signed-in path of onCreateView, so it can still be null here.
        if (this.adView != null) {
            this.adView.destroy();
        }

        super.onDestroy();
    }
}
