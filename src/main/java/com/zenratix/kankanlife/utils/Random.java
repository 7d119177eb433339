/*
 * Prints 1,999 random amounts; each ranges from 1 to one less than twice the remaining money's
 * average per unsent share.
 */
package com.zenratix.kankanlife.utils;

public class Random {
	public static void main(String[] args) {
		java.util.Random rand=new java.util.Random();
		int money=20000;
		int sent = 0;
		int num=2000;
		int sentnum=0;
		int curSent=0;
		for(;sentnum<num-1;sentnum++){
			sent+=curSent;
			int cur=(money-sent)/(num-sentnum)*2;
			curSent=rand.nextInt(cur-1)+1;
			System.out.println(""+curSent);
		}
	}
}
