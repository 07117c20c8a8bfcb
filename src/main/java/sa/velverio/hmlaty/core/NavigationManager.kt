/*
 * Starts the app's screens, all with a slide-in-right and slide-out-left transition. Public
 * methods pack screen arguments into a Bundle under string keys that the target activities read.
 * They then route through start or startWithBundle, which can finish every open activity first, so
 * the new screen is left alone on the stack. startMainScreen reads the saved user from
 * SessionManager and sends users without a saved profile to the profile screen.
 */
package sa.velverio.hmlaty.core

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils

import sa.velverio.api.response.HamlatyObject
import sa.velverio.hmlaty.R
import sa.velverio.hmlaty.features.addnote.screens.AddNoteActivity
import sa.velverio.hmlaty.features.companysearch.screens.CompanySearchActivity
import sa.velverio.hmlaty.features.dashboard.screens.DashboardActivity
import sa.velverio.hmlaty.features.eventnotes.screens.EventsNotesActivity
import sa.velverio.hmlaty.features.hajorOmra.screen.HajOmraActivity
import sa.velverio.hmlaty.features.login.screens.LoginActivity
import sa.velverio.hmlaty.features.main.screens.MainActivity
import sa.velverio.hmlaty.features.mobileverification.screens.MobileVerificationActivity
import sa.velverio.hmlaty.features.profile.screens.ProfileActivity
import sa.velverio.hmlaty.features.splash.screens.SplashActivity
import sa.velverio.hmlaty.models.apiresponse.EventDto

object NavigationManager {


    /**
     * clearAllStack only applies when MainActivity is chosen. The profile branch never clears the
     * stack.
     */
    fun startMainScreen(clearAllStack:Boolean){

        if (SessionManager.getUserData().isSavedProfile) {
            start(MainActivity::class.java, clearAllStack)
        } else {
            startProfileScreen()
        }
    }

    /**
     * The splash screen always clears the stack, so back cannot return to earlier screens.
     */
    fun startSplashScreen(){
        start(SplashActivity::class.java,true)
    }

    /**
     * company may be null and is still stored under "object". The login screen therefore has to
     * handle a missing company.
     */
    fun startLoginScreen(company: HamlatyObject?,clearStack:Boolean){
        val bundle = Bundle()
        bundle.putSerializable("object",company)
        startWithBundle(LoginActivity::class.java,bundle,clearStack)
    }


    /**
     * The keys are "mobile", "id" and "object". This path never clears the stack, so back returns
     * to the login screen.
     */
    fun startMobileVerificationScreen(mobile:String,company: HamlatyObject,idNumber:String){
        val bundle = Bundle()
        bundle.putString("mobile",mobile)
        bundle.putString("id",idNumber)
        bundle.putSerializable("object",company)
        startWithBundle(MobileVerificationActivity::class.java,bundle)
    }

    /**
     * Existing activities are finished before the new one is started, so the target is launched
     * only after the old screens are closed.
     */
    private fun start(clazz:Class<out AppCompatActivity>,clearAllStack:Boolean){
        if (clearAllStack)
            ActivityUtils.finishAllActivities()

        ActivityUtils.startActivity(clazz,R.anim.activity_slide_in_right, R.anim.activity_slide_out_left)
    }


    /**
     * This overload never clears the stack.
     */
    private fun startWithBundle(clazz:Class<out AppCompatActivity>,bundle: Bundle){
        ActivityUtils.startActivity(bundle,clazz,R.anim.activity_slide_in_right, R.anim.activity_slide_out_left)
    }


    private fun startWithBundle(clazz:Class<out AppCompatActivity>,bundle: Bundle,clearAllStack:Boolean){
        if (clearAllStack)
            ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(bundle,clazz,R.anim.activity_slide_in_right, R.anim.activity_slide_out_left)
    }




    fun startDashboardScreen(clearStack:Boolean){
        start(DashboardActivity::class.java,clearStack)
    }

    fun startCompanySearchScreen(clearStack:Boolean){
        start(CompanySearchActivity::class.java,clearStack)
    }

    fun startHajOmraSearchScreen(clearStack:Boolean){
        start(HajOmraActivity::class.java,clearStack)
    }


    /**
     * Reuses the company search screen with true under "boolean". startCompanySearchScreen passes
     * no bundle, so that flag is absent there.
     */
    fun startCompanySelectForLostScreen(clearStack:Boolean){
        val bundle = Bundle()
        bundle.putBoolean("boolean",true)
        startWithBundle(CompanySearchActivity::class.java,bundle,clearStack)
    }

    /**
     * The event id is a Long under "id". On the verification screen the same key holds a String ID
     * number.
     */
    fun startEventNotesScreen(eventId:Long){
        val bundle = Bundle()
        bundle.putLong("id",eventId)
        startWithBundle(EventsNotesActivity::class.java,bundle)
    }

    fun startAddNoteScreen(event: EventDto){
        val bundle = Bundle()
        bundle.putSerializable("object",event)
        startWithBundle(AddNoteActivity::class.java,bundle)
    }



    /**
     * The note goes in under "text" through putSerializable, because String is Serializable. The
     * one-argument overload leaves "text" out.
     */
    fun startAddNoteScreen(note:String,event: EventDto){
        val bundle = Bundle()
        bundle.putSerializable("text",note)
        bundle.putSerializable("object",event)
        startWithBundle(AddNoteActivity::class.java,bundle)
    }



    /**
     * The profile screen never clears the stack, so back returns to whichever screen opened it.
     */
    fun startProfileScreen(){
        start(ProfileActivity::class.java,false)
    }










}
