package com.zenratix.kankanlife.allowance;

/**
 * The allowance and civil screens name this class; it is entity.AuthSuccessPeople under their name.
 */
public class AuthSuccessPeople extends com.zenratix.kankanlife.entity.AuthSuccessPeople {
}
