/*
 * Shows the stored user's name, contact and email and offers four menu rows: three only show a
 * placeholder toast, and the fourth logs out. onCreateView inflates the binding and calls
 * handleEvents, which registers this fragment as the click listener for every row and fills the
 * text fields. onClick then dispatches on the tapped view's id.
 */
package com.talbezo.babyplus.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.login.LoginActivity
import com.talbezo.babyplus.databinding.FragmentProfileBinding

class ProfileFragment : WesternBaseFragment(), View.OnClickListener {

    lateinit var mBinding: FragmentProfileBinding
    lateinit var rootView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_profile, container, false
        )
        rootView = mBinding.root

        handleEvents()
        return rootView
    }

    private fun handleEvents() {


        mBinding.llMyOrders.setOnClickListener(this)
        mBinding.llMyBasket.setOnClickListener(this)
        mBinding.llMyAddresses.setOnClickListener(this)
        mBinding.llLogout.setOnClickListener(this)

        // These values are read from sp once per view creation, so changes made elsewhere appear
        // only when the view is rebuilt.
        mBinding.tvUserName.text = sp.userName
        mBinding.tvUserContact.text = sp.userContact
        mBinding.tvUserEmail.text = sp.userEmail

    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.llMyOrders -> {

                Toast.makeText(activity, "Coming soon...", Toast.LENGTH_SHORT).show()
            }

            R.id.llMyBasket -> {

                Toast.makeText(activity, "Coming soon...", Toast.LENGTH_SHORT).show()
            }
            R.id.llMyAddresses -> {

                Toast.makeText(activity, "Coming soon...", Toast.LENGTH_SHORT).show()
            }
            R.id.llLogout -> {

                // The logged-in flag is cleared before LoginActivity starts, and finishAffinity
                // closes this activity along with those beneath it in the task, so pressing back
                // does not return here.
                sp.setIsloggedIn(false)
                startActivity(Intent(activity,LoginActivity::class.java))
                activity?.finishAffinity();
            }
        }
    }
}
