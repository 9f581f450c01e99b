/*
 * Holds the row binding so that onBindViewHolder can reach the icon and text views.
 */
package com.zalvolio.module.account

import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.module.account.databinding.AccountItemPageEnterBinding

class MinePageEnterVH(val viewBinding: AccountItemPageEnterBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
