/*
 * Holds a user DAO, an image service and a user API facade, and declares no methods.
 */
package app.chat

import com.garnoro.close.api.facade.UserApiFacade
import dao.UserDao

class UserService(val userDao: UserDao, val imageService: ImageService, val userApiFacade: UserApiFacade) {

}
