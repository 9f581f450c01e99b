/*
 * Maps a requested video count onto a PlayerMode type and positions video views inside the content
 * ConstraintLayout of a PlayerVideoViewLayoutContract.IView. Each layout method handles one view
 * per call: it clones the layout's current constraints, connects only the anchors of the view at
 * index to the parent or to neighbouring views by id, and applies the set back. Constraints from
 * earlier calls therefore survive, and a full arrangement is built by calling the same method for
 * each index in turn. The methods keep no state of their own; all state lives in the layout and in
 * the views returned by getVideoViews. Sizes are never set here, so how large each tile ends up
 * depends on the layout params the views already carry.
 */
package com.sdk.mediacore.utils

import androidx.constraintlayout.widget.ConstraintSet
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.video.contract.PlayerVideoViewLayoutContract

/**
 * Holds no fields, and every function lives in the companion object, so calls go through
 * VideoUtils without an instance.
 */
class VideoUtils {
    companion object {
        /**
         * Returns the type of the first PlayerMode, checked from SIXTEEN down to ONE, whose type
         * is at or below maxSize. Each range runs up to Int.MAX_VALUE, so only its lower bound
         * matters and the branch order decides the answer. If the types grow from ONE to SIXTEEN,
         * that is the largest listed type not above maxSize; were NINE.type 9 and THIRTEEN.type
         * 13, a maxSize of 10 would miss the SIXTEEN and THIRTEEN branches and return 9.
         */
        fun getSupportMaxSize(maxSize: Int): Int {
            when (maxSize) {
                in PlayerMode.SIXTEEN.type..Int.MAX_VALUE -> {
                    return PlayerMode.SIXTEEN.type;
                }
                in PlayerMode.THIRTEEN.type..Int.MAX_VALUE -> {
                    return PlayerMode.THIRTEEN.type;
                }
                in PlayerMode.NINE.type..Int.MAX_VALUE -> {
                    return PlayerMode.NINE.type;
                }
                in PlayerMode.EIGHT.type..Int.MAX_VALUE -> {
                    return PlayerMode.EIGHT.type;
                }
                in PlayerMode.SIX.type..Int.MAX_VALUE -> {
                    return PlayerMode.SIX.type;
                }
                in PlayerMode.FOUR.type..Int.MAX_VALUE -> {
                    return PlayerMode.FOUR.type;
                }
                in PlayerMode.TWO.type..Int.MAX_VALUE -> {
                    return PlayerMode.TWO.type;
                }
                in PlayerMode.ONE.type..Int.MAX_VALUE -> {
                    return PlayerMode.ONE.type;
                }
            }
            // Reached only when maxSize is below every listed type, so every path returns one of
            // the PlayerMode types.
            return PlayerMode.ONE.type;
        }

        //1个视频
        fun layoutOneVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            // Cloning first copies every child's current constraints, so the applyTo at the end
            // rewrites only the anchors connected here and keeps everything else, including
            // anchors of this view that are not touched.
            set.clone(mViewPlayer.getContentConstraintLayout())
            // Only the view's id is used, so the ConstraintSet records references by id and a
            // referenced view does not need to be positioned yet.
            set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }

        //2个视频
        fun layoutTwoVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            set.clone(mViewPlayer.getContentConstraintLayout())
            when (index) {
                0 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                1 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }

            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }

        //4个视频
        fun layoutForVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            set.clone(mViewPlayer.getContentConstraintLayout())
            // Even index means the start column. Only 0 and 2 get their remaining anchors; another
            // even value such as 4 receives just the START link.
            if (index % 2 == 0) {
                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                when (index) {
                    0 -> {
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        // View 0's END and BOTTOM hook onto views 1 and 2. With their links back,
                        // this forms a horizontal chain with view 1 and a vertical chain with view
                        // 2 that split the space.
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 2).id, ConstraintSet.TOP)
                    }
                    2 -> {
                        // View 2 sits under view 0, takes view 0's END as its own so the start
                        // column shares one edge, and closes the column on the parent's bottom.
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 2).id, ConstraintSet.BOTTOM)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 2).id, ConstraintSet.END)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }
                }
            } else {
                // Odd index means the end column. START follows index - 1's END and TOP/BOTTOM
                // copy index - 1, so each odd view mirrors the row of its left neighbour; e.g.
                // index 3 gives 3 % 2 = 1 and anchors to view 2.
                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
            }

            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }

        //6个视频
        fun layoutSixVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            set.clone(mViewPlayer.getContentConstraintLayout())
            when (index) {
                0 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                }
                1 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    // View 1's BOTTOM meets view 2's TOP, forming the vertical chain of the right
                    // column.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.TOP)
                }
                2 -> {
                    // index - 2 is view 0, so view 2 ends level with view 0's bottom and the two
                    // stacked views together span view 0's height.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 2).id, ConstraintSet.BOTTOM)

                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                    // START and END copy view 1, keeping the right column one width.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.START)
                }
                3 -> {
                    // View 3 opens the bottom row. Its START lines up with view 0's START (index -
                    // 3 = 0), its BOTTOM sits on the parent and its END meets view 4.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 3).id, ConstraintSet.START)
                }
                4 -> {
                    // View 4 is the middle of the bottom row, chained between views 3 and 5 and
                    // copying view 3's top and bottom.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
                5 -> {
                    // View 5 closes the bottom row at the parent's END, copying view 4's top and
                    // bottom.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
                else -> {
                    // Indices past 5 continue the row after the previous view; reading index - 1
                    // means the call for index 6 needs view 5 from getVideoViews.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                }
            }

            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }

        //8个视频
        fun layoutEightVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            set.clone(mViewPlayer.getContentConstraintLayout())
            when (index) {
                0 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }
                1 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    // View 1 heads the right column's vertical chain: its BOTTOM meets view 2's
                    // TOP.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.TOP)
                }
                2 -> {
                    // View 2 sits under view 1, copies its START and END, and continues the chain
                    // down to view 3.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.TOP)
                }
                3 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                    // Copying view 2's START and END, which themselves copy view 1, keeps the
                    // column one width.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.START)
                    // index - 3 is view 0, so the last stacked view ends level with view 0's
                    // bottom and views 1 to 3 share view 0's height.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 3).id, ConstraintSet.BOTTOM)
                }
                4 -> {
                    // View 4 starts the bottom row under view 0 (index - 4 = 0) and reaches down
                    // to the parent. It has no END link in this method, so its width comes from
                    // its own size.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 4).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 4).id, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                5, 6 -> {
                    // Views 5 and 6 sit between their neighbours and copy the previous view's top
                    // and bottom; e.g. index 6 starts at view 5's END and ends at view 7's START.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
                else -> {
                    // Index 7, and any higher index, ends the row at the parent's END after index
                    // - 1.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                }
            }

            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }

        //9个视频
        fun layoutNineVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            set.clone(mViewPlayer.getContentConstraintLayout())
            when ((index) % 3) {
                0 -> {
                    // Only view 0 is pinned to the parent's top. Its BOTTOM meets view 3's TOP,
                    // starting the first column's vertical chain, and its END meets view 1.
                    if (index == (0)) {
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 3).id, ConstraintSet.TOP)
                    } else {
                        // Views 3 and 6 stack under index - 3 and copy its END, so the first
                        // column keeps one right edge.
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 3).id, ConstraintSet.BOTTOM)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 3).id, ConstraintSet.END)
                        // Only 3 and 6 get START and BOTTOM; a higher multiple of three such as 9
                        // keeps just the TOP and END links above.
                        when (index) {
                            3 -> {
                                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                                // View 3 links down to view 6, which closes the column on the
                                // parent's bottom.
                                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 3).id, ConstraintSet.TOP)
                            }
                            6 -> {
                                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            }
                        }
                    }
                }
                1 -> {
                    // The middle column sits between index - 1 and index + 1, so the call for
                    // index 1 needs view 2 from getVideoViews.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
                2 -> {

                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    // The right column ends each row on the parent's END.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
            }
            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }

        //13个视频
        fun layoutThirteenVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            set.clone(mViewPlayer.getContentConstraintLayout())
            when (index) {
                0 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                1 -> {
                    // View 1 is anchored only at the top-start corner. Views 5 and 7 take their
                    // END from it, so its width sets the start column.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                }
                2, 3, 4 -> {
                    // Views 2 to 4 follow index - 1 along the top row and copy its top and bottom;
                    // 2 and 3 link END to the next view, while 4 ends on the parent's END.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    if (index == 4) {
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    } else
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                }
                5 -> {
                    // index - 4 is view 1, so view 5 stacks under the top row's first view and
                    // copies its END; its BOTTOM meets view 7's TOP.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 4).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 4).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 2).id, ConstraintSet.TOP)
                }
                6 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    // Views 6 and 8 start at view 0's END rather than at index - 1. They span from
                    // the centred view to the parent's END while copying the top and bottom of
                    // view 5 or 7 respectively.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(0).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
                7 -> {
                    // index - 2 is view 5, so view 7 continues the start column, copies view 5's
                    // END and hands its BOTTOM to view 9's TOP.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 2).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 2).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 2).id, ConstraintSet.TOP)
                }
                8 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(0).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
                9 -> {
                    // View 9 is anchored only at the bottom-start corner and opens the bottom row.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                10, 11, 12 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    // Index 12 closes the bottom row on the parent's END; 10 and 11 link to the
                    // next view instead.
                    if (index == 12) {
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    } else
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                }
            }
            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }

        //16个视频
        fun layoutSixTeenVideoView(mViewPlayer: PlayerVideoViewLayoutContract.IView, index: Int) {
            val set = ConstraintSet()
            set.clone(mViewPlayer.getContentConstraintLayout())
            when ((index) % 4) {
                0 -> {
                    // View 0 alone is pinned to the parent's top. Its END and BOTTOM start the
                    // first row's chain and the first column's chain.
                    if (index == (0)) {
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 4).id, ConstraintSet.TOP)
                    } else {
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        // Views 4, 8 and 12 stack under index - 4 and share its END, keeping the
                        // first column one width.
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 4).id, ConstraintSet.BOTTOM)
                        set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index - 4).id, ConstraintSet.END)
                        when (index) {
                            // View 12 closes the first column on the parent's bottom. Views 4 and
                            // 8 link down to index + 4, so the call for view 4 needs view 8 from
                            // getVideoViews.
                            12 -> {
                                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                            }
                            else -> {
                                set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index + 4).id, ConstraintSet.TOP)
                            }
                        }
                    }
                }
                1, 2 -> {
                    // Columns 1 and 2 sit between their left and right neighbours, copying the
                    // left one's top and bottom.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, mViewPlayer.getVideoViews(index + 1).id, ConstraintSet.START)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
                3 -> {
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.START, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.TOP, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.TOP)
                    // Column 3 ends each row on the parent's END.
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(mViewPlayer.getVideoViews(index).id, ConstraintSet.BOTTOM, mViewPlayer.getVideoViews(index - 1).id, ConstraintSet.BOTTOM)
                }
            }
            //更新视图
            set.applyTo(mViewPlayer.getContentConstraintLayout())
        }
    }



}
