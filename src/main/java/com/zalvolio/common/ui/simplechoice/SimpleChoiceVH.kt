/*
 * A ViewHolder that keeps each row's binding so SimpleChoiceAdapter can reach its views.
 */
package com.zalvolio.common.ui.simplechoice

import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.databinding.CommonItemSimpleChoiceBinding

class SimpleChoiceVH(val viewBinding: CommonItemSimpleChoiceBinding): RecyclerView.ViewHolder(viewBinding.root) {

}
