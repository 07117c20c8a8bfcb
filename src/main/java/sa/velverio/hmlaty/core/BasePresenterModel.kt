/*
 * Wraps remote calls in RxJava Singles that do their network work on the io scheduler and deliver
 * results on the Android main thread. Each method builds a fresh service through ApiClient and
 * returns an unsubscribed Single, so no request is sent until a caller subscribes. The class keeps
 * no state between calls.
 */
package sa.velverio.hmlaty.core

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import pl.aprilapps.easyphotopicker.MediaFile

import sa.velverio.hmlaty.core.communications.apis.AuthApiServices
import sa.velverio.hmlaty.core.communications.apis.EventsApiServices
import sa.velverio.hmlaty.core.communications.apis.GeneralApiServices
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto
import sa.velverio.hmlaty.models.apiresponse.GetCompanyContactsDto
import sa.velverio.hmlaty.models.apiresponse.GetMainMenuItemsDto
import sa.velverio.hmlaty.models.apiresponse.UploadImageDto
import sa.velverio.hmlaty.models.apiresponse.VerificationDto

open class BasePresenterModel:Serializable {


     /**
      * Fetches the menu items for one company. The result is observed on the main thread, so
      * subscribers can update views directly.
      */
     fun getMenuObservable(companyId:Long): Single<GetMainMenuItemsDto> {
        return ApiClient.createService(GeneralApiServices::class.java).getCompanyMenu(companyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Sends the mobile, ID number and entered code for the given company in one call. It returns
     * the service's VerificationDto without checking it.
     */
    fun getVerificationObservable(companyId:Long,mobile:String,idNumber:String,code:String): Single<VerificationDto> {
        return ApiClient.createService(AuthApiServices::class.java).checkCodeConfirmation(companyId,mobile,idNumber,code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun getCompanyContacts(companyId:Long): Single<GetCompanyContactsDto> {
        return ApiClient.createService(GeneralApiServices::class.java).getCompanyContacts(companyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun getAddNoteObservable(eventId:Long,note:String): Single<BaseApiDto> {
        return ApiClient.createService(EventsApiServices::class.java).addEventNote(eventId,note)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }




     /**
      * The request body and the multipart part are built eagerly when this is called. Only
      * creating the service and sending the request wait until subscription.
      */
     fun uploadImage(imageFile:MediaFile): Single<UploadImageDto> {

         val imageRequestBody = imageFile.file.asRequestBody("image/*".toMediaTypeOrNull())
         val imagePart = MultipartBody.Part.createFormData("file", imageFile.file.name + ".png", imageRequestBody)

         // Because of defer, each subscription creates a new service and sends the same prepared
         // part again. Resubscribing therefore repeats the upload.
         return Single.defer {

             val apiService = ApiClient.createService(GeneralApiServices::class.java)
             apiService.uploadImage(imagePart)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())

         }

    }





}
