/*
 * Picks a move for a checkers computer player by alpha-beta minimax over a packed board: each of
 * the 32 playable squares owns a two-bit slot in a long, where 0 is empty, 1 a man moving to lower
 * rows, 2 a man moving to higher rows and 3 a king. The constructor runs setup, which precomputes
 * per-square move lists and masks in Square and Move objects. choosePiece and hasMove turn a board
 * array into two side bitboards. choosePiece tries each root move of the side coded 2/3, scores it
 * with search, which recurses down to evaluate, and returns the chosen square while leaving the
 * move's list index in bestMove. The shared order array fixes the square visiting sequence for all
 * of them.
 */
package screens;

import java.util.ArrayList;

public class CheckersAi {
	/**
	 * Square visiting sequence. setup first fills it with board positions of dark squares, then
	 * overwrites each entry with its own index, so after construction it holds 0..31; later code
	 * only swaps entries, so it stays a permutation.
	 */
	int[] order = new int[32];
	final int squareCount = 32;
	int rows = 8;
	int cols = 8;
	
	/**
	 * Win and loss scores. search multiplies them by remaining depth plus one, so an earlier
	 * result (more depth left) lies further from zero; 9223372036854775 * 1000 still fits a long,
	 * so depth may reach 999.
	 */
	final long minScore = -9223372036854775L;
	final long maxScore = 9223372036854775L;
	
	/**
	 * squares, minRow and maxRow are unusable until setup has run here.
	 */
	public CheckersAi() {
		setup(rows, cols);
	}
	
	/**
	 * Returns the square index 0..31 whose piece should move, or -1 when no root move is legal,
	 * and stores in bestMove the move's index in that square's list for its state. The side coded
	 * 2/3 moves here and becomes search's maximizing player. Only a strictly better score replaces
	 * the best, so ties keep the first move found.
	 */
	public int choosePiece(int positions[], int maxDepth) {
		        long bestScore = Long.MIN_VALUE;
		        int bestPiece = -1;
		        long enemyMask = 0L;
		        long piecesMask = 0L;
		        int enemyCounter = 0;
		        int pieceCounter = 0;
		        
		        // Randomize the order of the pieces to add variety
		        for (int i = 0; i < 15; i++) {
		            // Fifteen swaps of random pairs, which may coincide, keep order a permutation
		            // of 0..31 while changing which of equally scored moves is met first.
		            int randomIndex1 = (int) (Math.random() * 32);
		            int randomIndex2 = (int) (Math.random() * 32);
		            int temp = order[randomIndex1];
		            order[randomIndex1] = order[randomIndex2];
		            order[randomIndex2] = temp;
		        }
		        
		        // Set bitboards for pieces and enemy pieces
		        for (int i = 0; i < positions.length; i++) {
		            int state = positions[i];
		            // Cells 2n and 2n+1 both map to slot n and OR into it. Values 0 and 1 fill the
		            // first side (0 sets state 1, 1 sets state 3, a king), 2 and 3 the second side
		            // (states 2 and 3), and any other value leaves the slot untouched.
		            int shift = (i / 2) * 2;
		            if (state == 0) {
		                piecesMask |= (1L << shift);
		                pieceCounter++;
		            } else if (state == 1) {
		                piecesMask |= (0x3L << shift);
		                pieceCounter++;
		            } else if (state == 2) {
		                enemyMask |= (0x2L << shift);
		                enemyCounter++;
		            } else if (state == 3) {
		                enemyMask |= (0x3L << shift);
		                enemyCounter++;
		            }
		        }

		        // Adjust maximum depth based on number of remaining pieces
		        if (enemyCounter < 2 && pieceCounter < 2) {
		            // With both sides at one piece or none, search goes four plies deeper: a
		            // requested depth 6 becomes 10, or 8 when both sides merely have fewer than
		            // four.
		            maxDepth += 4;
		        } else if (enemyCounter < 4 && pieceCounter < 4) {
		            maxDepth += 2;
		        }

		        // A destination is free only if both of its bits are clear in this combined mask.
		        long occupiedMask = enemyMask | piecesMask;

		        // Iterate through all squares to find the best move
		        for (int i = 0; i < this.squareCount; i++) {
		            int sq = order[i];
		            // The moving side is the one in enemyMask; its slot value minus one selects
		            // the move list: 1 backward, 2 forward, 3 both with jumps first.
		            int state = (int)(enemyMask >> (sq * 2)) & 3;
		            if (state > 0) {
		                ArrayList mList = (ArrayList)squares[sq].moves.get(state - 1);
		                int mCount = mList.size();
		                
		                for (int j = 0; j < mCount; j++) {
		                    Move m = (Move)mList.get(j);
		                    if (m.moveType == 1) {
		                        int dst = m.pos0;
		                        if ((squares[dst].bitboard & occupiedMask) == 0L) {
		                            // Landing on squares 0..3 or 28..31, the first or last row
		                            // outside minRow..maxRow = 4..27, crowns the piece as state 3;
		                            // otherwise it keeps its state.
		                            int newState = (dst >= this.minRow && dst <= this.maxRow) ? state : 3;
		                            // Clearing the origin slot with its inverted mask and OR-ing
		                            // the state into the empty destination moves the piece. The
		                            // sides are then swapped, so the mover becomes search's player
		                            // and the other side moves next (isMaximizing false).
		                            long newPiecesBB = (squares[sq].mask & enemyMask) | squares[dst].state_mask[newState];
		                            long newEnemyBB = piecesMask;

		                            // bestScore serves as alpha, so later root moves are pruned
		                            // against the best found so far.
		                            long score = this.search(
		                                newPiecesBB, newEnemyBB, enemyCounter, pieceCounter, maxDepth - 1, false, bestScore, Long.MAX_VALUE);
		                            if (score > bestScore) {
		                                bestPiece = sq;
		                                bestScore = score;
		                                this.bestMove = j;
		                            }
		                        }
		                    } else {
		                        int capturePos = m.pos0;
		                        int dst = m.pos1;
		                        if ((squares[dst].bitboard & occupiedMask) == 0L) {
		                            // A jump needs an opposing piece on the middle square; that
		                            // piece is cleared with its inverted mask and the opponent's
		                            // count drops by one.
		                            if ((squares[capturePos].bitboard & piecesMask) != 0L) {
		                                int newEnemyCounter = pieceCounter - 1;
		                                int newState = (dst >= this.minRow && dst <= this.maxRow) ? state : 3;
		                                long newPiecesBB = (squares[sq].mask & enemyMask) | squares[dst].state_mask[newState];
		                                long newEnemyBB = piecesMask & squares[capturePos].mask;
		                                long newOccupiedBB = newPiecesBB | newEnemyBB;

		                                // After the first capture, the landing square's list for
		                                // the possibly crowned state is scanned for one more jump.
		                                // Only the first legal one is applied (break), so a move
		                                // takes at most two pieces.
		                                ArrayList nmList = (ArrayList)squares[dst].moves.get(newState - 1);
		                                int nmCount = nmList.size();
		                                for (int k = 0; k < nmCount; k++) {
		                                    Move nm = (Move)nmList.get(k);
		                                    if (nm.moveType == 2) {
		                                        int pos0 = nm.pos0;
		                                        int pos1 = nm.pos1;
		                                        if ((squares[pos1].bitboard & newOccupiedBB) == 0L && (squares[pos0].bitboard & newEnemyBB) != 0L) {
		                                            newEnemyCounter--;
		                                            newState = (pos1 >= this.minRow && pos1 <= this.maxRow) ? newState : 3;
		                                            newPiecesBB = (squares[dst].mask & newPiecesBB) | squares[pos1].state_mask[newState];
		                                            newEnemyBB &= squares[pos0].mask;
		                                            newOccupiedBB = newPiecesBB | newEnemyBB;
		                                            break;
		                                        }
		                                    }
		                                }
		                                // Counts are passed swapped like the bitboards: the
		                                // mover's count first.
		                                long score = this.search(
		                                    newPiecesBB, newEnemyBB, enemyCounter, newEnemyCounter, maxDepth - 1, false, bestScore, Long.MAX_VALUE);
		                                if (score > bestScore) {
		                                    bestPiece = sq;
		                                    bestScore = score;
		                                    this.bestMove = j;
		                                }
		                            }
		                        }
		                    }
		                }
		            }
		        }

		        // When -1 is returned, bestMove keeps its earlier value.
		        return bestPiece;
		    }
	
	
	
	
	/**
	 * Alpha-beta minimax in which playerBitboard is the maximizing side and bitboardEnemy the
	 * minimizing side; isMaximizing says whose turn it is, and piece counts are tracked apart from
	 * the bitboards. Returns a score from the player's view: evaluate at depth 0, or a
	 * depth-scaled minScore/maxScore when the side to move has no pieces or no legal move. Both
	 * branches apply moves as choosePiece does, with promotion and at most one follow-up capture.
	 */
	long search(long playerBitboard, long bitboardEnemy, int playerPieces, int enemyPieces, int depth, boolean isMaximizing, long alpha, long beta) {
		if (isMaximizing && playerPieces <= 0) {
			// With depth 3 left, a loss scores minScore*4, below the same loss at depth 0
			// (minScore*1), so losses are delayed and wins hastened.
			return minScore * (1 + depth);
		} else if (!isMaximizing && enemyPieces <= 0) {
			return maxScore * (1 + depth);
		} 
		if (depth == 0) {
			return this.evaluate(playerBitboard, bitboardEnemy, playerPieces, enemyPieces);
		} else {
			long allPiecesMask = playerBitboard | bitboardEnemy;
			boolean moveFound = false;
			
			if (isMaximizing) {
				// Iterate through all squares in the reordered list
				for (int i = 0; i < this.squareCount; i++) {
					int sq = order[i];
					int state = (int)(playerBitboard >> (sq * 2)) & 3;
					if (state > 0) {
						ArrayList<Move> mList = (ArrayList)this.squares[sq].moves.get(state - 1);
						int mCount = mList.size();
						
						for (int j = 0; j < mCount; j++) {
							Move m = (Move)mList.get(j);
							if (m.moveType == 1) {
								// One-step move
								int dst = m.pos0;
								boolean isLegal = (this.squares[dst].bitboard & allPiecesMask) == 0L;
								if (isLegal) {
									// Update player state
									int newState = (dst >= this.minRow && dst <= this.maxRow) ? state : 3;
									long newPlayerBitboard = (this.squares[sq].mask & playerBitboard) | this.squares[dst].state_mask[newState];
									long score = this.search(newPlayerBitboard, bitboardEnemy, playerPieces, enemyPieces, depth - 1, false, alpha, beta);
									alpha = Math.max(alpha, score);
									// A score at or above beta means the minimizing parent already
									// has a better option, so the remaining moves here are
									// skipped.
									if (alpha >= beta) {
										return alpha;
									}
									moveFound = true;
								}
							} else {
								// Two-step move (jump)
								int capturePos = m.pos0;
								int dst = m.pos1;
								boolean isJumpLegal = (this.squares[dst].bitboard & allPiecesMask) == 0L && (this.squares[capturePos].bitboard & bitboardEnemy) != 0L;
								if (isJumpLegal) {
									// First part of the jump
									int newEnemyPieces = enemyPieces - 1;
									int newState = (dst >= this.minRow && dst <= this.maxRow) ? state : 3;
									long newPlayerBitboard = (this.squares[sq].mask & playerBitboard) | this.squares[dst].state_mask[newState];
									// newAllPiecesMask is rebuilt so the follow-up jump test sees
									// the vacated origin and the captured square as empty.
									long newEnemyBitboard = bitboardEnemy & this.squares[capturePos].mask;
									long newAllPiecesMask = newPlayerBitboard | newEnemyBitboard;
									
									// Check for subsequent jumps
									ArrayList<Move> nmList = (ArrayList)this.squares[dst].moves.get(newState - 1);
									int nmCount = nmList.size();
									for (int k = 0; k < nmCount; k++) {
										Move nm = (Move)nmList.get(k);
										if (nm.moveType == 2) {
											int pos0 = nm.pos0;
											int pos1 = nm.pos1;
											boolean isNextJumpLegal = (this.squares[pos1].bitboard & newAllPiecesMask) == 0L && (this.squares[pos0].bitboard & newEnemyBitboard) != 0L;
											if (isNextJumpLegal) {
												// Subsequent jump detected, update state and stop
												newEnemyPieces--;
												newState = (pos1 >= this.minRow && pos1 <= this.maxRow) ? newState : 3;
												// The second jump starts from the first landing
												// square dst, which is cleared before the piece is
												// written at pos1.
												newPlayerBitboard = (this.squares[dst].mask & newPlayerBitboard) | this.squares[pos1].state_mask[newState];
												newEnemyBitboard &= this.squares[pos0].mask;
												newAllPiecesMask = newPlayerBitboard | newEnemyBitboard;
												break;
											}
										}
									}
									
									long score = this.search(newPlayerBitboard, newEnemyBitboard, playerPieces, newEnemyPieces, depth - 1, false, alpha, beta);
									alpha = Math.max(alpha, score);
									if (alpha >= beta) {
										return alpha;
									}
									moveFound = true;
								}
							}
						}
					}
				}
				// A side with pieces but no legal step or jump loses, scored like having no
				// pieces.
				if (!moveFound) {
					return minScore * (1 + depth);
				}
			} else {
				// Iterate through all squares in the reordered list
				for (int i = 0; i < this.squareCount; i++) {
					int sq = order[i];
					// Minimizing turn: the opponent's slots drive the moves, and its captures
					// remove pieces from playerBitboard and playerPieces.
					int state = (int)(bitboardEnemy >> (sq * 2)) & 3;
					if (state > 0) {
						ArrayList<Move> mList = (ArrayList)this.squares[sq].moves.get(state - 1);
						int mCount = mList.size();
						
						for (int j = 0; j < mCount; j++) {
							Move m = (Move)mList.get(j);
							if (m.moveType == 1) {
								// One-step move
								int dst = m.pos0;
								boolean isLegal = (this.squares[dst].bitboard & allPiecesMask) == 0L;
								if (isLegal) {
									// Update enemy state
									int newState = (dst >= this.minRow && dst <= this.maxRow) ? state : 3;
									long newEnemyBitboard = (this.squares[sq].mask & bitboardEnemy) | this.squares[dst].state_mask[newState];
									long score = this.search(playerBitboard, newEnemyBitboard, playerPieces, enemyPieces, depth - 1, true, alpha, beta);
									// beta only falls; on a cutoff it is returned, a value the
									// maximizing parent will not prefer over its alpha.
									beta = Math.min(beta, score);
									if (alpha >= beta) {
										return beta;
									}
									moveFound = true;
								}
							} else {
								// Two-step move (jump)
								int capturePos = m.pos0;
								int dst = m.pos1;
								boolean isJumpLegal = (this.squares[dst].bitboard & allPiecesMask) == 0L && (this.squares[capturePos].bitboard & playerBitboard) != 0L;
								if (isJumpLegal) {
									// First part of the jump
									int newPlayerPieces = playerPieces - 1;
									int newState = (dst >= this.minRow && dst <= this.maxRow) ? state : 3;
									long newEnemyBitboard = (this.squares[sq].mask & bitboardEnemy) | this.squares[dst].state_mask[newState];
									// Mirror of the maximizing jump with the sides swapped.
									long newPlayerBitboard = playerBitboard & this.squares[capturePos].mask;
									long newAllPiecesMask = newPlayerBitboard | newEnemyBitboard;
									
									// Check for subsequent jumps
									ArrayList<Move> nmList = (ArrayList)this.squares[dst].moves.get(newState - 1);
									int nmCount = nmList.size();
									for (int k = 0; k < nmCount; k++) {
										Move nm = (Move)nmList.get(k);
										if (nm.moveType == 2) {
											int pos0 = nm.pos0;
											int pos1 = nm.pos1;
											boolean isNextJumpLegal = (this.squares[pos1].bitboard & newAllPiecesMask) == 0L && (this.squares[pos0].bitboard & newPlayerBitboard) != 0L;
											if (isNextJumpLegal) {
												// Subsequent jump detected, update state and stop
												newPlayerPieces--;
												newState = (pos1 >= this.minRow && pos1 <= this.maxRow) ? newState : 3;
												newEnemyBitboard = (this.squares[dst].mask & newEnemyBitboard) | this.squares[pos1].state_mask[newState];
												newPlayerBitboard = this.squares[pos0].mask & newPlayerBitboard;
												newAllPiecesMask = newPlayerBitboard | newEnemyBitboard;
												break;
											}
										}
									}
									
									long score = this.search(newPlayerBitboard, newEnemyBitboard, newPlayerPieces, enemyPieces, depth - 1, true, alpha, beta);
									beta = Math.min(beta, score);
									if (alpha >= beta) {
										return beta;
									}
									moveFound = true;
								}
							}
						}
					}
				}
				if (!moveFound) {
					return maxScore * (1 + depth);
				}
				// Without a cutoff the result is beta lowered by the children, never above the
				// incoming beta.
				return beta;
			}
			// Likewise the maximizing result is never below the incoming alpha.
			return alpha;
		}
	}
	
	
	/**
	 * The first and last square index that do not crown a piece; setup makes them 4 and 27, so
	 * squares 0..3 and 28..31 are the promotion rows.
	 */
	int maxRow;
	int minRow;
	/**
	 * Indexed by square 0..31; each entry holds the move lists and bit masks for that square's
	 * slot.
	 */
	public Square[] squares;
	
	
	
	
	
	/**
	 * Scores from the player's side: 200 per piece of material difference plus 150 per king
	 * difference, a king being a slot with both bits set. For example, 5 pieces with 1 king
	 * against 3 with 2 kings gives (5-3)*200 + (1-2)*150 = 250. All 32 slots are counted, so the
	 * shuffled order does not change the result.
	 */
	long evaluate(long playerBitboard, long bitboardEnemy, int playerPieces, int enemyPieces) {
		long eval = ((playerPieces-enemyPieces)*200);
		int playerKings = 0;  // count of king pieces
		int enemyKings = 0;
		for (int i = 0; i < this.squareCount; i++){
			int pos = order[i];
			long mask = this.squares[pos].bitboard;
			if ((mask & playerBitboard) == mask) {  // both bits set means a king
				playerKings++;
			}
			if ((mask & bitboardEnemy) == mask) {
				enemyKings++;
			}
		}
		return eval  + (playerKings-enemyKings)*150;
	}


	/**
	 * Collects the board positions with even row+col (0, 2, 4, 6, 9, 11, ...) into order, builds
	 * one Square per such position, then resets order to the identity. minRow = cols/2 = 4 and
	 * maxRow = rows*cols/2 - minRow - 1 = 27; the arrays are sized for 32 squares.
	 */
	void setup(int rows, int cols) {
		int i;
		int j;
		this.rows = rows;
		this.cols = cols;
		this.minRow = this.cols / 2;
		this.maxRow = this.rows * this.cols;
		this.maxRow /= 2;
		this.maxRow -= this.minRow;
		--this.maxRow;
		int positions = 0;
		
		// Initialize the natural order of squares for a 8x8 board
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				if ((row + col) % 2 == 0) {
					int position = row * cols + col;
					order[positions++] = position;
				}
			}
		}

		// Initialize each square based on the new order
		this.squares = new Square[this.squareCount];
		for (i = 0; i < this.squareCount; ++i) {
			int pos = order[i];
			this.squares[i] = new Square(this);
			this.squares[i].moves = new ArrayList();
			// Lists go to indices 0, 1, 2 so that slot state s selects list s-1: backward for
			// state 1, forward for state 2, both for a king.
			this.squares[i].moves.add(this.backwardMoves(pos));
			this.squares[i].moves.add(this.forwardMoves(pos));
			this.squares[i].moves.add(this.collectMoves(this.squares[i].moves));
			// The board position in order[i] has already been used above before it is replaced by
			// i.
			order[i] = i;
			// Square i owns bits 2i and 2i+1: bitboard selects them, mask clears them, and
			// state_mask[j] writes state j there, e.g. square 5 in state 2 is 2<<10.
			long mask = (long)(3L<<(i*2)); // each state = two bits
			this.squares[i].bitboard = mask;
			this.squares[i].mask = ~mask;
			for (j = 0; j < 4; ++j) {
				this.squares[i].state_mask[j] = ((long)j<<(i*2));
			}
		}
	}

	

	
	
	
	/**
	 * Lists moves toward higher rows from board position pos, jumps (two rows, two columns) before
	 * steps, skipping any target off the board. Positions are halved into square indices, which
	 * match setup's numbering because each row holds four dark squares; e.g. position 9 (row 1,
	 * col 1) becomes square 4.
	 */
	ArrayList forwardMoves(int pos) {
		ArrayList<Move> moves = new ArrayList<Move>();
		int row0 = pos / this.cols;
		int col0 = pos % this.cols;
		for (int i = 2; i >= 1; --i) {
			// k takes only the values i and -i: right, then left.
			for (int k = i; k >= -i; k -= (2 * i)) {
				int row = row0 + i;
				int col = col0 + k;
				if (row < 0 || row >= this.rows || col < 0 || col >= this.cols) continue;
				Move move = new Move(this);
				move.moveType = i;
				if (i == 2) {
					// pos1 is the landing square, pos0 the jumped square
					move.pos1 = this.cols * row + col;
					int dstRow = row0 + (row - row0) / 2;
					int dstCol = col0 + (col - col0) / 2;
					move.pos0 = dstRow * this.cols + dstCol;
					move.pos0/=2;
					move.pos1/=2;
				} else {
					move.pos0 = row * this.cols + col;
					move.pos0/=2;
				}
				moves.add(move);
			}
		}
		return moves;
	}

	/**
	 * Concatenates the direction lists into the king list, then moves each jump to the front.
	 * remove(i) followed by add(0, m) shifts the earlier entries up by one, so index i+1 still
	 * holds the next unseen move and the size is unchanged. The jumps end up first, in reverse
	 * order of discovery.
	 */
	ArrayList<Move> collectMoves(ArrayList<ArrayList<Move>> moves) {
		int i;
		ArrayList<Move> collected = new ArrayList<Move>();
		for (i = 0; i < moves.size(); ++i) {
			collected.addAll(moves.get(i));
		}
		int sz = collected.size();
		for (i = 0; i < sz; ++i) {
			Move m = (Move)collected.get(i);
			if (m.moveType != 2) continue;
			collected.remove(i);
		
			collected.add(0,m);
		}
		return collected;
	}

	/**
	 * Same as forwardMoves but toward lower rows; used for state-1 pieces.
	 */
	ArrayList backwardMoves(int pos) {
		ArrayList<Move> moves = new ArrayList<Move>();
		int row0 = pos / this.cols;
		int col0 = pos % this.cols;
		for (int i = 2; i >= 1; --i) {
			for (int k = i; k >= -i; k -= (2 * i)) {
				int row = row0 - i;
				int col = col0 + k;
				if (row < 0 || row >= this.rows || col < 0 || col >= this.cols) continue;
				Move move = new Move(this);
				move.moveType = i;
				if (i == 2) {
					// pos1 is the landing square, pos0 the jumped square
					move.pos1 = this.cols * row + col;
					int dstRow = row0 + (row - row0) / 2;
					int dstCol = col0 + (col - col0) / 2;
					move.pos0 = dstRow * this.cols + dstCol;
					move.pos0/=2;
					move.pos1/=2;
				} else {
					move.pos0 = row * this.cols + col;
					move.pos0/=2;
				}
				moves.add(move);
			}
		}
		return moves;
	}
	
	/**
	 * Reports whether the side to move has at least one step or jump, reading positions like
	 * choosePiece but over exactly 64 entries. playerMove true moves the side coded 0/1, false the
	 * side coded 2/3; in the latter case enemyBitboard is reassigned so that jumps always look for
	 * the opposite side's piece. Returns at the first legal move found.
	 */
	public boolean hasMove(int positions[], boolean playerMove) {
       
        long enemyBitboard = 0L;
        long pieceBitboard = 0L;

        // Set bitboards for pieces and enemy pieces
        for (int i = 0; i < 64; i++) {
            int state = positions[i];
            int shift = (i / 2) * 2;
            if (state == 0) {
                pieceBitboard |= (1L << shift);
            } else if (state == 1) {
                pieceBitboard |= (0x3L << shift);
            } else if (state == 2) {
                enemyBitboard |= (0x2L << shift);
            } else if (state == 3) {
                enemyBitboard |= (0x3L << shift);
            }
        }

        long allPiecesBitboard = enemyBitboard| pieceBitboard;
        long moverBitboard;
        if (playerMove) {
        	moverBitboard = pieceBitboard;
        } else {
        	moverBitboard = enemyBitboard;
        	enemyBitboard = pieceBitboard;
        }
            // Look for any legal move of the side to move
        for (int i = 0; i < this.squareCount; i++) {
            int sq = order[i];
            int state = (int)(moverBitboard >> (sq * 2)) & 3;
            if (state > 0) {
                ArrayList mList = (ArrayList)this.squares[sq].moves.get(state - 1);
                int mCount = mList.size();
                
                for (int j = 0; j < mCount; j++) {
                    Move m = (Move)mList.get(j);
                    if (m.moveType == 1) {
                        int dst = m.pos0;
                        if ((this.squares[dst].bitboard & allPiecesBitboard) == 0L) {
                          return true;
                        }
                    } else {
                        int capturePos = m.pos0;
                        int dst = m.pos1;
                        if ((this.squares[dst].bitboard & allPiecesBitboard) == 0L) {
                            if ((this.squares[capturePos].bitboard & enemyBitboard) != 0L) {
                            	return true;
                            }
                        }
                    }
                }
            }
        }
		return false;
		
	}

	/**
	 * Index into squares[result].moves.get(state-1) of the move chosen by the last choosePiece
	 * call that found one.
	 */
	public int bestMove;
	


}
