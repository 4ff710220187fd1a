package net.obvovan.clear2voip.service;

parcelable RegistrationDataParcel;
