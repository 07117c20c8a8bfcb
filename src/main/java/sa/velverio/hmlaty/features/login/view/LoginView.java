package sa.velverio.hmlaty.features.login.view;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.core.BaseView;
import sa.velverio.hmlaty.models.apiresponse.LoginDto;

public interface LoginView extends BaseView {

    void successLogin(LoginDto loginDto, HamlatyObject company, String code, String mobile, String id);
}
